/*
 * Shows a vertical list of task rows, each with a title, an HTML-formatted reward text, a
 * start/total progress figure and a status button whose label and background follow the task's
 * status. Callers hand a new list to setTaskList, which copies it into renWuList and has the
 * adapter refresh. TaskAdapter reads renWuList directly, and TaskViewHolder caches the four
 * TextViews of each row. A tap on a row's status button goes to whatever OnClickItemListener was
 * last set, if any.
 */
package com.garrilix.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.R;
import com.garrilix.common.bean.NewTaskListBean;

import java.util.ArrayList;

public class YuanbaoRecycerView extends RecyclerView {
    /**
     * Stays null until setOnClickItemListener is called; button taps are ignored while it is null.
     */
    OnClickItemListener onClickItemListener;

    /**
     * The one list shared by the outer view and TaskAdapter; it is filled in place rather than
     * replaced, so the adapter always sees current contents.
     */
    ArrayList<NewTaskListBean.Ren_wu> renWuList = new ArrayList<>();

    /**
     * Each constructor delegates to the three-argument one, so the layout manager, adapter and
     * decoration are set up exactly once whichever constructor inflation uses.
     */
    public YuanbaoRecycerView(@NonNull Context context) {
        this(context, null);
    }

    public YuanbaoRecycerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Converts dp to pixels with the display density, truncating toward zero: on a density of
     * 2.75, 10 dp gives 27.5 and returns 27.
     */
    private int dp2px(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    public YuanbaoRecycerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        addItemDecoration(new GridSpacingItemDecoration(1, dp2px(10), dp2px(10), true)); // 类似ListView的分割线
    }


    /**
     * Installs the layout manager and a fresh TaskAdapter bound to renWuList; the adapter is
     * created here so getAdapter is non-null by the time setTaskList runs.
     */
    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 纵向滚动

        setLayoutManager(linearLayoutManager);

        setAdapter(new TaskAdapter());
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onClickItemPlay(NewTaskListBean.Ren_wu bean);
    }

    /**
     * taskList must be non-null because addAll is called on it; old items are cleared first, so
     * repeated calls replace rather than append.
     */
    public void setTaskList(ArrayList<NewTaskListBean.Ren_wu> taskList) {
        if (renWuList != null)
            renWuList.clear();
        renWuList.addAll(taskList);
        Adapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    class TaskAdapter extends RecyclerView.Adapter<TaskViewHolder> {


        @Override
        public int getItemCount() {
            // Reports 0 when the list is absent, which keeps the RecyclerView from asking to bind
            // any row.
            return renWuList == null ? 0 : renWuList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull TaskViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Positions outside 0..size-1 leave the row untouched: with 3 items, position 3 fails
            // the size check and returns.
            if (position < 0 || renWuList == null || position > renWuList.size() - 1) {
                return;
            }
            holder.oneworldLeftYuanbaostr.setText(renWuList.get(position).getTitile());
            // Status 0 and 1 get their own label and background; any other value, such as 2 or -1,
            // falls to the last branch.
            if (renWuList.get(position).getStatus() == 0) {
                holder.oneworldRightFinish.setText("去完成");
                holder.oneworldRightFinish.setBackgroundResource(R.drawable.bg_f86549_radius_15);
            } else if (renWuList.get(position).getStatus() == 1) {
                holder.oneworldRightFinish.setText("领取奖励");
                holder.oneworldRightFinish.setBackgroundResource(R.drawable.bg_2dc700_radius_15);
            } else {
                holder.oneworldRightFinish.setText("已领取");
                holder.oneworldRightFinish.setBackgroundResource(R.drawable.bg_aaaaaa_radius_15);
            }
            // A null reward text becomes an empty string before Html.fromHtml parses it.
            String text = renWuList.get(position).getYuan_text();
            if (text == null) {
                text = "";
            }
            holder.oneworldLeftYuanbaostr2.setText(Html.fromHtml(text));
            // String concatenation joins the two values, so start 2 and num 5 show as "2/5".
            holder.oneworldRightProgress.setText(renWuList.get(position).getStart() + "/" + renWuList.get(position).getNum());

            // A new listener is set on every bind, replacing the one left from the holder's
            // previous row, and it captures that bind's position.
            holder.oneworldRightFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick

                public void onClick(View view) {
                    handleItemClick(position, view);
                }
            });
        }

        /**
         * Looks the task up by the captured position and passes it to the listener only when one
         * is set.
         */
        private void handleItemClick(int position, View view) {
            if (null != onClickItemListener) {
                onClickItemListener.onClickItemPlay(renWuList.get(position));
            }
        }

        @NonNull
        @Override
        public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params while leaving attachment to the RecyclerView.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_yuanbao_layout1, parent, false);
            view.setPadding(0, 0, 0, 0); // 清除最外层内边距
            return new TaskViewHolder(view);
        }
    }

    /**
     * Looks up the four TextViews once per holder so binding does not repeat findViewById for
     * every row.
     */
    class TaskViewHolder extends RecyclerView.ViewHolder {
        private TextView oneworldLeftYuanbaostr;
        private TextView oneworldRightFinish;
        private TextView oneworldLeftYuanbaostr2;
        private TextView oneworldRightProgress;

        public TaskViewHolder(View itemView) {
            super(itemView);
            oneworldLeftYuanbaostr = (TextView) itemView.findViewById(R.id.oneworld_left_yuanbaostr);
            oneworldRightFinish = (TextView) itemView.findViewById(R.id.oneworld_right_finish);
            oneworldLeftYuanbaostr2 = (TextView) itemView.findViewById(R.id.oneworld_left_yuanbaostr2);
            oneworldRightProgress = (TextView) itemView.findViewById(R.id.oneworld_right_progress);
        }
    }

}
