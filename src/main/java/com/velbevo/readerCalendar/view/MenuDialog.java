/*
 * Builds a BaseDialog in code: a title TextView above a ListView whose rows show each element's
 * toString through simple_list_item_1. The Builder only stores the title, the list and the
 * listener; show() assembles the views, shows the dialog and returns it. A tap on a row dismisses
 * the dialog first and then passes the dialog, the row index and the element to the listener.
 */
package com.velbevo.readerCalendar.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hjq.base.BaseDialog;

import java.util.List;

/** A dialog with a title over a list; tapping a row closes it and hands the row to the listener. */
public final class MenuDialog {

    public interface OnListener<T> {
        void onSelected(BaseDialog dialog, int position, T t);
    }

    public static final class Builder {
        private final Context context;
        private String tittle;
        private List<?> list;
        /**
         * Raw type, so the element is passed to onSelected unchecked; the listener's type argument
         * has to match the list's element type.
         */
        private OnListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTittle(String tittle) {
            this.tittle = tittle;
            return this;
        }

        public Builder setList(List<?> list) {
            this.list = list;
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @SuppressWarnings("unchecked")
        public BaseDialog show() {
            final BaseDialog dialog = new BaseDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            title.setText(tittle);
            // These padding values are pixels, not dp.
            title.setPadding(32, 32, 32, 16);
            root.addView(title);
            ListView listView = new ListView(context);
            // list must be set before show(), because the adapter wraps this same list and the
            // click handler reads from it.
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list));
            listView.setOnItemClickListener((parent, view, position, id) -> {
                dialog.dismiss();
                // The listener is optional; when it runs, the dialog it receives is already
                // dismissed.
                if (listener != null)
                    listener.onSelected(dialog, position, list.get(position));
            });
            root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }
    }
}
