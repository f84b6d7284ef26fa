/*
 * Declares a text label on the map: content, font color, size and typeface, background, stroke,
 * rotation, alignment, z-index, visibility, position and an attached object, with draw rendering
 * it onto an Android Canvas. No method declares RemoteException.
 */
package map.remote;

import android.graphics.Canvas;
import android.graphics.Typeface;

import com.amap.api.maps2d.model.LatLng;

public interface TextDelegate {
    void setZIndex(float zIndex);

    float getZIndex();

    void setVisible(boolean visible);

    boolean isVisible();

    void setText(String text);

    String getText();

    void setFontColor(int color);

    int getFontColor();

    void setBackgroundColor(int color);

    int getBackgroundColor();

    void setFontSize(int size);

    int getFontSize();

    /**
     * setAlign takes two ints, but getAlign returns one.
     */
    void setAlign(int alignX, int alignY);

    int getAlign();

    void setTypeface(Typeface typeface);

    Typeface getTypeface();

    void setRotate(float rotate);

    float getRotate();

    void setStrokeColor(int color);

    int getStrokeColor();

    int getStrokeWidth();
    
    void setPosition(LatLng position);
    
    LatLng getPosition();

    void setObject(Object obj);
    
    Object getObject();
    
    void remove();
    
    void draw(Canvas canvas);
}
