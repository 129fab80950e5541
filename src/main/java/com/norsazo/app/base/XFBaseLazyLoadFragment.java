package com.norsazo.app.base;

/**
 * Base of the fragments inside view pagers: lazyLoad runs when the page is both prepared (its
 * views are set up, which the fragment marks with isPrepared) and visible to the user.
 */
public abstract class XFBaseLazyLoadFragment extends XFBaseFragment {

    protected boolean isPrepared;
    protected boolean isVisible;
    protected boolean mHasLoadedOnce;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
