/*
 * Maps menu ids to tabs and shows one tab's fragment at a time in a single container.
 * performClickMenu looks up the tab; when it differs from the current one, doTabChanged hides the
 * old fragment, creates the new one on its first showing or shows it again, then tells the
 * listener. Each Tab keeps its own fragment, so a tab's fragment is instantiated at most once per
 * helper.
 */
package com.velbevo.readerCalendar;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Switches the fragments of the bottom tabs in one container: each tab's fragment is added the
 * first time it is chosen, then hidden and shown, so it is created only once.
 */
public class NavHelper<T> {
    private final SparseArray<Tab<T>> tabs = new SparseArray<>();
    private final Context context;
    private final int containerId;
    private final FragmentManager fragmentManager;
    private final OnTabChangeListener<T> listener;
    private Tab<T> currentTab;

    public NavHelper(Context context, int containerId, FragmentManager fragmentManager, OnTabChangeListener<T> listener) {
        this.context = context;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    public NavHelper<T> add(int menuId, Tab<T> tab) {
        tabs.put(menuId, tab);
        return this;
    }

    public Tab<T> getCurrentTab() {
        return currentTab;
    }

    /**
     * @return true when the menu id is one of the tabs
     */
    public boolean performClickMenu(int menuId) {
        // Unknown ids return false so the caller can handle them; clicking the current tab again
        // returns true without any transaction.
        Tab<T> tab = tabs.get(menuId);
        if (tab == null) {
            return false;
        }
        if (tab != currentTab) {
            Tab<T> oldTab = currentTab;
            currentTab = tab;
            doTabChanged(oldTab, tab);
        }
        return true;
    }

    private void doTabChanged(Tab<T> oldTab, Tab<T> newTab) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (oldTab != null && oldTab.fragment != null) {
            ft.hide(oldTab.fragment);
        }
        if (newTab.fragment == null) {
            // The tab's class is instantiated by name through the FragmentFactory, so it must be a
            // Fragment subclass; its name also serves as the fragment's tag.
            newTab.fragment = fragmentManager.getFragmentFactory()
                    .instantiate(context.getClassLoader(), newTab.clx.getName());
            ft.add(containerId, newTab.fragment, newTab.clx.getName());
        } else {
            ft.show(newTab.fragment);
        }
        // commit is asynchronous, so the listener below runs before the fragments have actually
        // switched.
        ft.commit();
        if (listener != null) {
            listener.onTabChange(oldTab, newTab);
        }
    }

    public static class Tab<T> {
        /**
         * extra is carried untouched for the caller and comes back to it through the listener.
         */
        public Class<?> clx;
        public T extra;
        Fragment fragment;

        public Tab(Class<?> clx, T extra) {
            this.clx = clx;
            this.extra = extra;
        }
    }

    public interface OnTabChangeListener<T> {
        void onTabChange(Tab<T> oldTab, Tab<T> newTab);
    }
}
