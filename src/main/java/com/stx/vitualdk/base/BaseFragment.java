/*
 * Lazy-loading base for fragments: loadData runs only after the host activity is created and while
 * the fragment is marked visible, and then only once unless forced. Both setUserVisibleHint and
 * onActivityCreated attempt the load, so whichever of those two events comes last triggers it.
 * initView runs before that attempt.
 */
package com.stx.vitualdk.base;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onActivityCreated; until then a visibility change cannot load data.
     */
    protected boolean isViewCreated;
    protected boolean isDataLoaded;

    public abstract void initView();


    public abstract void loadData();


    private void setDecorGrayscale(boolean openStatus) {
        View decorView = getActivity().getWindow().getDecorView();
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(openStatus ? 0 : 1);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }


    /**
     * 加载数据，当局部刷新时可以手动调用
     */
    public boolean loadIfVisible() {
        return tryLoadData(false);
    }

    public boolean tryLoadData(boolean forceLoad) {
        // All three must hold: visible, view set up, and not yet loaded unless forceLoad. For
        // example, a second visible hint after loading returns false, while tryLoadData(true)
        // loads again.
        if (getUserVisibleHint() && isViewCreated && (!isDataLoaded || forceLoad)) {
            loadData();
            isDataLoaded = true;
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        initView();
        loadIfVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
