/*
 * Inflates the general-appearance page, binds its views with ButterKnife, and once the view exists
 * fills them from the stored HealthGeneralAppearanceModel of the student in the studentID
 * argument. getGeneralAppearanceFromDB is public and can be called again to refresh from the
 * store. When its flag is true and a connection is available, it also asks a new
 * HealthInformationFragment to fetch the student's health card.
 */
package com.cylelin.velammalparent.fragment.communication.health.newhealth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.baseclass.BaseFragment;
import com.cylelin.velammalparent.dbmodel.HealthModels.newheathModels.HealthGeneralAppearanceModel;

/**
 * The general appearance page of a student's health card, from the store.
 */
public class HealthGeneralAppearanceFragment extends BaseFragment {

    /**
     * These fields are not private, because ButterKnife's generated binder needs to reach them.
     * gaMainLayout being null is what tells the loader that there are no views.
     */
    LinearLayout noRecordsLayout, gaMainLayout;
    /**
     * Each TextView shows one field of the card. The txtGa views hold the allergy and incident
     * part of the card.
     */
    TextView mBloodGroup, mWeight, mHeight, mBmi, mBp, mPulse, mLeftEyevision, mRightEyevision,
            mSqiunt, mConjunctiva, mCornea, mLeftEar, mRightEar, mHeadNeck, mAbdomen, mSurgery,
            mSeriousIllness, mNails, mSkin, mGums, mColor, mTeethOcclusion, mTonsils,
            mHealthCondition, mPhysicalActivity, mPhysicalPrecaution, mCompetitiveSports,
            mGeneralRemarks, txtGaDate, txtGaMedicineAllergy, txtGaFoodAllergy, txtGaWhatHappened,
            txtGaHowSevere, txtGaMedicationTakenTime, txtGaAttenedBy, txtGaPhysicalActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_general_appearance, container, false);
        // The binding is done before the view is returned, so onViewCreated finds the fields
        // already set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity.setTitle(R.string.health_general_appearance);
        // The first load passes true, so opening the page while online also starts a fetch. A
        // missing studentID argument is passed on as null.
        getGeneralAppearanceFromDB(getArguments().getString("studentID"), true);
    }

    /**
     * Shows the student's stored card, or the no-record layout; then, when online and asked to,
     * fetches the card. An instance without views (not on screen) does nothing.
     */
    public void getGeneralAppearanceFromDB(String studentID, boolean isFetchFromServer) {
        if (gaMainLayout == null) return;
        HealthGeneralAppearanceModel card = HealthGeneralAppearanceModel.getGeneralAppearance(studentID);
        // The two layouts are switched in opposite directions: with no stored card only the
        // no-record layout shows, and with a card only the details show.
        noRecordsLayout.setVisibility(card == null ? View.VISIBLE : View.GONE);
        gaMainLayout.setVisibility(card == null ? View.GONE : View.VISIBLE);
        if (card != null) {
            // Values are shown exactly as stored, with no formatting. A getter that returns null
            // shows as empty text, because TextView treats null as "".
            mBloodGroup.setText(card.getBloodGroup());
            mWeight.setText(card.getWeight());
            mHeight.setText(card.getHeight());
            mBmi.setText(card.getBMI());
            mBp.setText(card.getBP());
            mPulse.setText(card.getPulse());
            mLeftEyevision.setText(card.getLeftEyeVision());
            mRightEyevision.setText(card.getRightEyeVision());
            mSqiunt.setText(card.getSquint());
            mConjunctiva.setText(card.getConjunctiva());
            mCornea.setText(card.getCornea());
            mLeftEar.setText(card.getLeftEar());
            mRightEar.setText(card.getRightEar());
            mHeadNeck.setText(card.getHeadNeck());
            mAbdomen.setText(card.getAbdomen());
            mSurgery.setText(card.getSurgery());
            mSeriousIllness.setText(card.getSeriousIllness());
            mNails.setText(card.getNails());
            mSkin.setText(card.getSkin());
            mGums.setText(card.getGums());
            mColor.setText(card.getTeethColor());
            mTeethOcclusion.setText(card.getTeethOcclusion());
            mTonsils.setText(card.getTonsils());
            mHealthCondition.setText(card.getHealthCondition());
            mPhysicalActivity.setText(card.getPhysicalActivity());
            mPhysicalPrecaution.setText(card.getPhysicalPrecaution());
            mCompetitiveSports.setText(card.getCompetitiveSports());
            mGeneralRemarks.setText(card.getGeneralRemarks());
            // The allergy block uses separate fields of the card, including its own allergy
            // physical activity, distinct from the general physical activity above.
            txtGaDate.setText(card.getAllergyDate());
            txtGaMedicineAllergy.setText(card.getMedicineAllergy());
            txtGaFoodAllergy.setText(card.getFoodAllergy());
            txtGaWhatHappened.setText(card.getWhatHappened());
            txtGaHowSevere.setText(card.getHowSevere());
            txtGaMedicationTakenTime.setText(card.getMedicationTakenTime());
            txtGaAttenedBy.setText(card.getAttendedBy());
            txtGaPhysicalActivity.setText(card.getAllergyPhysicalActivity());
        }
        // isInternetAvailable comes from BaseFragment. Both it and the caller's flag must be true
        // for the fetch to start.
        if (isInternetAvailable && isFetchFromServer) {
            // A new HealthInformationFragment is created just to run its fetch. It is not attached
            // anywhere here, and this method does not reload the page after starting the fetch.
            new HealthInformationFragment().fetchStudentHealthCard(studentID);
        }
    }
}
