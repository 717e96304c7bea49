// Stand-in for RecyclerTabLayout (not served): a horizontal row of the view pager's page titles; a tapped title
// selects its page and is told to the item click listener, the selected title takes the selected colour.
package com.nshmura.recyclertablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class RecyclerTabLayout extends RecyclerView {

    public interface ItemClickListener {
        void onItemClick(String title);
    }

    private ItemClickListener itemClickListener;

    public RecyclerTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * No indicator is drawn under the selected title in this stub, unlike the library; the
     * selection shows only in the title's colour.
     */
    public void setUpWithViewPager(ViewPager viewPager) {
        DefaultAdapter adapter = new DefaultAdapter(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.notifyDataSetChanged();
                smoothScrollToPosition(position);
            }
        });
        setAdapter(adapter);
    }

    public class DefaultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ViewPager viewPager;
        private int selectedColor = Color.BLACK;

        DefaultAdapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public void setTabSelectedColor(int color) {
            selectedColor = color;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tab = new TextView(parent.getContext());
            int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
            tab.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(tab) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView tab = (TextView) holder.itemView;
            CharSequence title = viewPager.getAdapter() == null ? null : viewPager.getAdapter().getPageTitle(position);
            tab.setText(title);
            tab.setTextColor(position == viewPager.getCurrentItem() ? selectedColor : Color.GRAY);
            tab.setOnClickListener(v -> {
                viewPager.setCurrentItem(holder.getBindingAdapterPosition());
                if (itemClickListener != null) itemClickListener.onItemClick(String.valueOf(title));
            });
        }

        @Override
        public int getItemCount() {
            return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        }
    }
}
