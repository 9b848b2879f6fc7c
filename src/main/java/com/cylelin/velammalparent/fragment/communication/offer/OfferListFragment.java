/*
 * Lists the selected school's offers and sends the parent's like or unlike taps for them.
 * onViewCreated builds the adapter over mOfferList, with this class as its ClickManager, and finds
 * the no-records layout; both must exist before a student pick or a tap arrives. A student pick
 * fetches the offers by parent and school trans IDs while a progress dialog shows, and ends in one
 * showOffers call. A tap sends the parent, the offer and the flag without a dialog, and on success
 * updates only that offer's row from the service's answer.
 */
package com.cylelin.velammalparent.fragment.communication.offer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.adapters.OfferListAdapter;
import com.cylelin.velammalparent.baseclass.BaseRecyclerView;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.dbmodel.UserDetailsModel;
import com.cylelin.velammalparent.entity.OfferItem;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;
import com.cylelin.velammalparent.parser.offers.OfferLikeParser;
import com.cylelin.velammalparent.parser.offers.OffersParser;
import com.cylelin.velammalparent.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The selected school's offers from the service; the parent likes or unlikes one and its row shows
 * the service's new total. Offers are the school's, so every chosen student shows the same.
 */
public class OfferListFragment extends BaseRecyclerView implements StudentItemClickListener, OfferListAdapter.ClickManager {

    /**
     * Handed to OfferListAdapter at creation; showOffers refills this same instance rather than
     * assigning a new list.
     */
    private final List<OfferItem> mOfferList = new ArrayList<>();
    private OfferListAdapter mOfferAdapter;
    private View mNoRecordsLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpRecylerView(mBaseRecyclerView);
        mOfferAdapter = new OfferListAdapter(mActivity, mOfferList, this);
        mBaseRecyclerView.setAdapter(mOfferAdapter);
        mNoRecordsLayout = view.findViewById(R.id.norecord_layout);
        ((TextView) view.findViewById(R.id.norecords_text)).setText(R.string.no_offers);
    }

    @Override
    public void OnStudentClick(int studentPosition, StudentsModel studentsModel) {
        // When offline, earlier offers are cleared, the no-records layout is shown, and nothing is
        // sent.
        if (!isInternetAvailable) {
            showOffers(new ArrayList<OfferItem>());
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The studentsModel passed in is not used: the request carries only the parent and school
        // IDs.
        map.put(AppConstants.guidParentTransID, UserDetailsModel.getTransID());
        map.put(AppConstants.guidSchoolTransID, SchoolListModels.getSelectSchool().getSchoolTransID());
        final Dialog pDialog = Utils.showProgressDialog(mActivity);
        pDialog.show();
        TPApplication.getInstance().getDynamicService().getOffers(map).enqueue(new Callback<OffersParser>() {
            @Override
            public void onResponse(Call<OffersParser> call, Response<OffersParser> response) {
                pDialog.dismiss();
                List<OfferItem> offers = new ArrayList<>();
                if (response.isSuccess()) {
                    OffersParser.Result result = response.body().getFetchAllOffersResult();
                    // A code of 0 shows the service's message and keeps offers empty. A
                    // non-success HTTP answer also falls through with the empty list.
                    if (result.getResponseCode() == 0) {
                        showMessage(result.getResponseMessage());
                    } else {
                        offers = result.getOffersClass();
                    }
                }
                showOffers(offers);
            }

            @Override
            public void onFailure(Call<OffersParser> call, Throwable t) {
                pDialog.dismiss();
                showOffers(new ArrayList<OfferItem>());
            }
        });
    }

    /** Sends the like (isLike true) or unlike of the offer at position; its row then shows the new total. */
    @Override
    public void onOfferItemClicked(final boolean isLike, final int position, List<OfferItem> offers) {
        if (!isInternetAvailable) {
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        // Taken from the list the adapter passes in, and held final so the callback changes this
        // same object.
        final OfferItem offer = offers.get(position);
        HashMap<String, Object> map = new HashMap<>();
        map.put(AppConstants.guidParentTransID, UserDetailsModel.getTransID());
        map.put(AppConstants.guidOfferTransID, offer.getmTransID());
        // The Boolean value is why this map is typed String to Object, unlike the String-only map
        // of the offers request.
        map.put(AppConstants.IsLike, isLike);
        TPApplication.getInstance().getDynamicService().updateOfferLike(map).enqueue(new Callback<OfferLikeParser>() {
            @Override
            public void onResponse(Call<OfferLikeParser> call, Response<OfferLikeParser> response) {
                if (response.isSuccess()) {
                    OfferLikeParser.Result result = response.body().getUpdateOfferLikeResult();
                    if (result.getResponseCode() == 0) {
                        showMessage(result.getResponseMessage());
                    } else {
                        // The flag and total change only after the service accepts the tap, so a
                        // rejected request leaves the row as it was. For example, liking an offer
                        // at 4 likes sets whatever total the service returns, say 5, and redraws
                        // only that position.
                        offer.setmIsLike(isLike);
                        offer.setmTotalLikes(result.getTotalLikes());
                        mOfferAdapter.notifyItemChanged(position);
                    }
                }
            }

            // A failed like request changes nothing on screen and shows no message.
            @Override
            public void onFailure(Call<OfferLikeParser> call, Throwable t) {
            }
        });
    }

    private void showOffers(List<OfferItem> offers) {
        mOfferList.clear();
        mOfferList.addAll(offers);
        mOfferAdapter.notifyDataSetChanged();
        // For example, 2 offers hide the layout, while none from any failure path shows it with
        // the no_offers text.
        mNoRecordsLayout.setVisibility(mOfferList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showMessage(String message) {
        // Every message of this class is anchored on the activity's content view.
        Utils.showSnackBar(mActivity.findViewById(android.R.id.content), message);
    }
}
