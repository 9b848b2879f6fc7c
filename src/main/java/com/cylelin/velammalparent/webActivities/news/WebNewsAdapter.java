/*
 * RecyclerView adapter that shows each NewsClassItem as a row with its title, date and
 * description. It keeps its own list, which setList clears, refills from the given list and then
 * redraws in full. Each holder binds its TextViews through ButterKnife when created, and
 * onBindViewHolder fills them for each position.
 */
package com.cylelin.velammalparent.webActivities.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.data.response.webnews.NewsClassItem;

import java.util.ArrayList;
import java.util.List;

public class WebNewsAdapter extends RecyclerView.Adapter<WebNewsAdapter.NewsViewHolder> {


    private Context context;
    /**
     * Owned by the adapter and never replaced, only cleared and refilled, so a caller's list is
     * copied rather than shared.
     */
    private List<NewsClassItem> newsClassItems;

    public WebNewsAdapter(Context context) {
        this.context = context;
        newsClassItems = new ArrayList<>();
    }

    public void setList(List<NewsClassItem> list)
    {
        // A null list keeps the current rows instead of clearing them.
        if(list==null)
        return;
        this.newsClassItems.clear();
        this.newsClassItems.addAll(list);
        notifyDataSetChanged();

    }


    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from fragment_news_screen with the parent for layout parameters but
        // not attached, since RecyclerView attaches them itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_news_screen, parent, false);
        return new NewsViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        holder.bindDataToView(newsClassItems.get(position));
    }

    @Override
    public int getItemCount() {
        return newsClassItems.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder{

       @BindView(R.id.tv_title)TextView tvTitle;
       @BindView(R.id.tv_date) TextView tvDate;
       @BindView(R.id.tv_description) TextView tvDescription;



        public NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindDataToView(NewsClassItem newsClassItem){

            // toString is called on each getter's result, so every item needs a non-null title,
            // from-date and description.
            tvTitle.setText(newsClassItem.getTitle().toString());
            tvDate.setText(newsClassItem.getFromDate().toString());
            tvDescription.setText(newsClassItem.getDescription().toString());

        }
    }
}
