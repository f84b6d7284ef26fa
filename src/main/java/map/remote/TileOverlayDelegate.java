/*
 * Declares the handle for one tile overlay: its id, tile size, z-index and visibility, removal,
 * clearing its tile cache and equalsTile comparison with another overlay; no method declares
 * RemoteException.
 */
package map.remote;

public interface TileOverlayDelegate
{
    public abstract String getId();

    public abstract void remove();

    public abstract void clearTileCache();

    public abstract boolean equalsTile(TileOverlayDelegate tileoverlayinterface);

    public abstract int getTileSize();

    public abstract float getZIndex();

    public abstract boolean isVisible();

    public abstract void setVisible(boolean flag);

    public abstract void setZIndex(float zIndex);
}
