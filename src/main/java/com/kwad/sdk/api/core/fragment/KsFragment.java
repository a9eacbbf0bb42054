/*
 * Each KsFragment creates one Base fragment and links it back through owner, so code can move
 * between the wrapper and the androidx fragment in either direction. Manager and Transaction wrap
 * the androidx FragmentManager and FragmentTransaction. Callers can then pass KsFragment objects,
 * which are unwrapped to their Base.
 */
package com.kwad.sdk.api.core.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The SDK's fragment handle: wraps the androidx fragment that actually sits in the host's
 * fragment manager.
 */
public class KsFragment {
    private final Base mBase = new Base();

    public KsFragment() {
        mBase.owner = this;
    }

    public Fragment getBase() {
        return mBase;
    }

    public KsFragment getParentFragment() {
        // Gives null when there is no parent or the parent is not a Base.
        Fragment parent = mBase.getParentFragment();
        return parent instanceof Base ? ((Base) parent).owner : null;
    }

    public Manager getChildFragmentManager() {
        // Each call makes a new Manager wrapper, and all of them share the same child
        // FragmentManager.
        return new Manager(mBase.getChildFragmentManager());
    }

    public static class Base extends Fragment {
        KsFragment owner;
    }

    public static final class Manager {
        private final FragmentManager mManager;

        Manager(FragmentManager manager) {
            mManager = manager;
        }

        public Transaction beginTransaction() {
            return new Transaction(mManager.beginTransaction());
        }
    }

    public static final class Transaction {
        private final FragmentTransaction mTransaction;

        Transaction(FragmentTransaction transaction) {
            mTransaction = transaction;
        }

        public Transaction remove(KsFragment fragment) {
            mTransaction.remove(fragment.getBase());
            return this;
        }

        public void commitAllowingStateLoss() {
            mTransaction.commitAllowingStateLoss();
        }
    }
}
