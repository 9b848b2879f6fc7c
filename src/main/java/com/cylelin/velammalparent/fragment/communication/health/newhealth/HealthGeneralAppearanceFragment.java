package com.cylelin.velammalparent.fragment.communication.health.newhealth;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylelin.velammalparent.baseclass.BaseFragment;

/**
 * Plain form: the general appearance page of the health card (a later job). The fields are the
 * ones HealthGeneralAppearanceFragment_ViewBinding fills.
 */
public class HealthGeneralAppearanceFragment extends BaseFragment {

    LinearLayout noRecordsLayout, gaMainLayout;
    TextView mBloodGroup, mWeight, mHeight, mBmi, mBp, mPulse, mLeftEyevision, mRightEyevision,
            mSqiunt, mConjunctiva, mCornea, mLeftEar, mRightEar, mHeadNeck, mAbdomen, mSurgery,
            mSeriousIllness, mNails, mSkin, mGums, mColor, mTeethOcclusion, mTonsils,
            mHealthCondition, mPhysicalActivity, mPhysicalPrecaution, mCompetitiveSports,
            mGeneralRemarks, txtGaDate, txtGaMedicineAllergy, txtGaFoodAllergy, txtGaWhatHappened,
            txtGaHowSevere, txtGaMedicationTakenTime, txtGaAttenedBy, txtGaPhysicalActivity;

    public void getGeneralAppearanceFromDB(String studentID, boolean isFetchFromServer) {
    }
}
