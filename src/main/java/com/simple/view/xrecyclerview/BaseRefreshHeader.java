/*
 * Refresh header contract: four state codes plus hooks for drag movement, release and refresh
 * completion.
 */
package com.simple.view.xrecyclerview;

interface BaseRefreshHeader{
    int STATE_NORMAL=0;
    int STATE_RELEASE_TO_REFRESH=1;
    int STATE_REFRESHING=2;
    int STATE_DONE=3;

    public void onMove(float delta);
    public boolean releaseAction();
    public void refreshComplete();
}
