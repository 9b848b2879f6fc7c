/*
 * Shows the messages in a RecyclerView built in code and added to the fragment_content container.
 * It reuses BaseRecyclerAdapter's shared row, with the date in the subject view and the message in
 * the title view.
 */
package com.cylelin.velammalparent.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.adapters.BaseRecyclerAdapter;
import com.cylelin.velammalparent.dbmodel.HealthModels.newheathModels.HealthMessageModel;

import java.util.List;

/**
 * Lists the health messages handed in "health_message_dec": date and text.
 */
public class HealthMessageDetailActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setBackButton();
        setTitle(R.string.health_messages);
        findViewById(R.id.students_list).setVisibility(View.GONE);
        // This is an unchecked cast, so the extra must be a serializable List of
        // HealthMessageModel. If the extra is missing, the list is null and the base adapter
        // counts zero rows.
        final List<HealthMessageModel> messages = (List<HealthMessageModel>) getIntent().getSerializableExtra("health_message_dec");
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The base adapter is given the same list that binding reads, so the row count and the
        // positions line up with the messages.
        list.setAdapter(new BaseRecyclerAdapter(this, messages) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                holder.mTextSubject.setText(messages.get(position).getCurrentDate());
                holder.mTextTitle.setText(messages.get(position).getMessage());
            }
        });
        ((ViewGroup) findViewById(R.id.fragment_content)).addView(list);
    }
}
