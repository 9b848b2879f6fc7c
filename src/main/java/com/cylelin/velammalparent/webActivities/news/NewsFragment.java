/*
 * Lists news items in a vertical RecyclerView. onCreate creates a WebNewsPresenter, attaches this
 * fragment as its view and requests the news before any view exists. The presenter then calls
 * showLoading, WebNewsResponse and hideLoading back on this fragment. onViewCreated binds the
 * views and fills a new adapter from newsClassItemList, which holds the last non-empty list
 * received.
 */
package com.cylelin.velammalparent.webActivities.news;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.base.BaseFragment;
import com.cylelin.velammalparent.data.response.webnews.NewsClassItem;
import com.cylelin.velammalparent.data.response.webnews.WebNewsResponse;
import com.cylelin.velammalparent.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements WebNewsView {

    @BindView(R.id.rv_web_news)
    RecyclerView recycleWebNews;
    private WebNewsPresenter webNewsPresenter;
    private List<NewsClassItem> newsClassItemList = new ArrayList<>();
    private WebNewsAdapter webNewsAdapter;
    /**
     * Created on the first showLoading and reused after that, so repeated loads show the same
     * progress dialog.
     */
    private Dialog dialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webNewsPresenter = new WebNewsPresenter();
        webNewsPresenter.setView(this);
        // The request starts here, once per fragment instance, rather than each time the view is
        // recreated.
        webNewsPresenter.getNews();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's XML layout parameters are not
        // resolved against the container.
        return inflater.inflate(R.layout.fragment_mores, null, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        webNewsAdapter = new WebNewsAdapter(getContext());
        // A view made again (say, back from the back stack) shows the news already loaded.
        webNewsAdapter.setList(newsClassItemList);
        recycleWebNews.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycleWebNews.setAdapter(webNewsAdapter);
    }


    @Override
    public void WebNewsResponse(WebNewsResponse response) {
        if (response != null) {
            if (response.getFetchAllNewsResult() != null) {
                if (response.getFetchAllNewsResult().getNewsClass() != null) {
                    // A missing or empty news list leaves the current list and the adapter's rows
                    // as they are.
                    if (response.getFetchAllNewsResult().getNewsClass().size() > 0) {
                        newsClassItemList.clear();
                        // The field now refers to the response's list. setList copies its items
                        // into the adapter's own list.
                        newsClassItemList = response.getFetchAllNewsResult().getNewsClass();
                        webNewsAdapter.setList(newsClassItemList);
                    }
                }

            }
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void showLoading() {
        if (dialog == null) {
            dialog = Utils.showNewProgressDialog(getContext());
            dialog.show();
        } else {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // If showLoading never created the dialog, hideLoading does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void ResponseFailure(String message) {
        // The message is appended straight after "response failure" with no separator.
        Toast.makeText(getContext(), "response failure" + message, Toast.LENGTH_SHORT).show();
    }
}
