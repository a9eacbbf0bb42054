/*
 * bind stores its arguments so that getCallerContext can hand the first one to subclasses. The
 * view helpers all resolve through the root view passed to create, so create must run before any
 * of them.
 */
package com.kwad.sdk.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a presenter tree. create, bind, unbind and destroy run on this node first and then on
 * each child, in the order the children were added; every node shares the root view.
 */
public class Presenter {
    private final List<Presenter> mPresenters = new ArrayList<>();
    private View mRootView;
    /**
     * Replaced on every bind; unbind leaves it in place.
     */
    private Object[] mCallerContext;

    /**
     * A child added after create or bind does not receive the calls already made, so add children
     * before create.
     */
    public void addPresenter(Presenter presenter) {
        mPresenters.add(presenter);
    }

    public final void create(View rootView) {
        mRootView = rootView;
        onCreate();
        for (Presenter presenter : mPresenters) {
            presenter.create(rootView);
        }
    }

    /**
     * Each child receives the same arguments array, so every node in the tree sees one caller
     * context.
     */
    public final void bind(Object... callerContext) {
        mCallerContext = callerContext;
        onBind();
        for (Presenter presenter : mPresenters) {
            presenter.bind(callerContext);
        }
    }

    public final void unbind() {
        onUnbind();
        for (Presenter presenter : mPresenters) {
            presenter.unbind();
        }
    }

    /**
     * Runs onUnbind on each node, the same hook that unbind uses; there is no separate destroy
     * hook.
     */
    public final void destroy() {
        onUnbind();
        for (Presenter presenter : mPresenters) {
            presenter.destroy();
        }
    }

    protected void onCreate() {
    }

    protected void onBind() {
    }

    protected void onUnbind() {
    }

    @SuppressWarnings("unchecked")
    protected <T> T getCallerContext() {
        // Throws if bind has not run or ran with no arguments. A wrong type fails only where the
        // caller assigns the result.
        return (T) mCallerContext[0];
    }

    public View getRootView() {
        return mRootView;
    }

    public <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public Context getContext() {
        return mRootView.getContext();
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity. It gives null for a context that
     * is not a wrapper or never leads to an Activity.
     */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
