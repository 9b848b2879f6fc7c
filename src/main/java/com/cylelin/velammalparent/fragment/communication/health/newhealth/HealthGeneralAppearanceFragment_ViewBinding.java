/*
 * Connects a HealthGeneralAppearanceFragment to its layout. The constructor looks up each required
 * view in the given source view by resource id, casts it to the expected widget class, and stores
 * it straight into the fragment's package-visible field. unbind reverses this: it nulls every one
 * of those fields and drops this binder's reference to the fragment. The two calls are meant to
 * run once each and in that order. A second unbind finds nothing to clear and throws.
 */
package com.cylelin.velammalparent.fragment.communication.health.newhealth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.velammalparent.R;

public class HealthGeneralAppearanceFragment_ViewBinding implements Unbinder {
  /**
   * This is the bound fragment. It is held until unbind, which sets it to null; that null is the
   * marker that the bindings are already gone.
   */
  private HealthGeneralAppearanceFragment target;

  /**
   * This constructor runs on the UI thread. Every lookup is required: if an id is absent from
   * source, or the view found is not of the requested class, Utils.findRequiredViewAsType throws.
   * Fields assigned before that point stay set. Each quoted string only names the field for that
   * error message.
   */
  @UiThread
  public HealthGeneralAppearanceFragment_ViewBinding(HealthGeneralAppearanceFragment target,
      View source) {
    this.target = target;

    // Only the first two fields are LinearLayouts; every field after them is a TextView. A layout
    // change that swaps any of these widget types makes the matching cast fail at bind time
    // instead of later.
    target.noRecordsLayout = Utils.findRequiredViewAsType(source, R.id.norecord_layout, "field 'noRecordsLayout'", LinearLayout.class);
    target.gaMainLayout = Utils.findRequiredViewAsType(source, R.id.ga_main_layout, "field 'gaMainLayout'", LinearLayout.class);
    target.mBloodGroup = Utils.findRequiredViewAsType(source, R.id.txt_ga_blood_group, "field 'mBloodGroup'", TextView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.txt_ga_weight, "field 'mWeight'", TextView.class);
    target.mHeight = Utils.findRequiredViewAsType(source, R.id.txt_ga_height, "field 'mHeight'", TextView.class);
    target.mBmi = Utils.findRequiredViewAsType(source, R.id.txt_ga_bmi, "field 'mBmi'", TextView.class);
    target.mBp = Utils.findRequiredViewAsType(source, R.id.txt_ga_bp, "field 'mBp'", TextView.class);
    target.mPulse = Utils.findRequiredViewAsType(source, R.id.txt_ga_pulse, "field 'mPulse'", TextView.class);
    target.mLeftEyevision = Utils.findRequiredViewAsType(source, R.id.txt_ga_left_eyevision, "field 'mLeftEyevision'", TextView.class);
    target.mRightEyevision = Utils.findRequiredViewAsType(source, R.id.txt_ga_right_eyevision, "field 'mRightEyevision'", TextView.class);
    target.mSqiunt = Utils.findRequiredViewAsType(source, R.id.txt_ga_sqiunt, "field 'mSqiunt'", TextView.class);
    target.mConjunctiva = Utils.findRequiredViewAsType(source, R.id.txt_ga_conjunctiva, "field 'mConjunctiva'", TextView.class);
    target.mCornea = Utils.findRequiredViewAsType(source, R.id.txt_ga_cornea, "field 'mCornea'", TextView.class);
    target.mLeftEar = Utils.findRequiredViewAsType(source, R.id.txt_ga_left_ear, "field 'mLeftEar'", TextView.class);
    target.mRightEar = Utils.findRequiredViewAsType(source, R.id.txt_ga_right_ear, "field 'mRightEar'", TextView.class);
    target.mHeadNeck = Utils.findRequiredViewAsType(source, R.id.txt_ga_head_neck, "field 'mHeadNeck'", TextView.class);
    target.mAbdomen = Utils.findRequiredViewAsType(source, R.id.txt_ga_abdomen, "field 'mAbdomen'", TextView.class);
    target.mSurgery = Utils.findRequiredViewAsType(source, R.id.txt_ga_surgery, "field 'mSurgery'", TextView.class);
    target.mSeriousIllness = Utils.findRequiredViewAsType(source, R.id.txt_ga_serious_illness, "field 'mSeriousIllness'", TextView.class);
    target.mNails = Utils.findRequiredViewAsType(source, R.id.txt_ga_nails, "field 'mNails'", TextView.class);
    target.mSkin = Utils.findRequiredViewAsType(source, R.id.txt_ga_skin, "field 'mSkin'", TextView.class);
    target.mGums = Utils.findRequiredViewAsType(source, R.id.txt_ga_gums, "field 'mGums'", TextView.class);
    target.mColor = Utils.findRequiredViewAsType(source, R.id.txt_ga_color, "field 'mColor'", TextView.class);
    target.mTeethOcclusion = Utils.findRequiredViewAsType(source, R.id.txt_ga_teeth_occlusion, "field 'mTeethOcclusion'", TextView.class);
    target.mTonsils = Utils.findRequiredViewAsType(source, R.id.txt_ga_tonsils, "field 'mTonsils'", TextView.class);
    target.mHealthCondition = Utils.findRequiredViewAsType(source, R.id.txt_ga_summary_health_condition, "field 'mHealthCondition'", TextView.class);
    // mPhysicalActivity here and txtGaPhysicalActivity further down use two different ids,
    // txt_physical_activity and txt_ga_physical_activity. Both views must therefore exist in the
    // layout, or binding stops at whichever is missing.
    target.mPhysicalActivity = Utils.findRequiredViewAsType(source, R.id.txt_physical_activity, "field 'mPhysicalActivity'", TextView.class);
    target.mPhysicalPrecaution = Utils.findRequiredViewAsType(source, R.id.txt_ga_physical_precaution, "field 'mPhysicalPrecaution'", TextView.class);
    target.mCompetitiveSports = Utils.findRequiredViewAsType(source, R.id.txt_ga_competitive_sports, "field 'mCompetitiveSports'", TextView.class);
    target.mGeneralRemarks = Utils.findRequiredViewAsType(source, R.id.txt_ga_general_remarks, "field 'mGeneralRemarks'", TextView.class);
    // From here the fields use the txtGa prefix instead of m, but the lookup is the same. Each
    // assigned name must match a field the fragment declares, or this class no longer compiles.
    target.txtGaDate = Utils.findRequiredViewAsType(source, R.id.txt_ga_date, "field 'txtGaDate'", TextView.class);
    target.txtGaMedicineAllergy = Utils.findRequiredViewAsType(source, R.id.txt_ga_medicine_allergy, "field 'txtGaMedicineAllergy'", TextView.class);
    target.txtGaFoodAllergy = Utils.findRequiredViewAsType(source, R.id.txt_ga_food_allergy, "field 'txtGaFoodAllergy'", TextView.class);
    target.txtGaWhatHappened = Utils.findRequiredViewAsType(source, R.id.txt_ga_what_happened, "field 'txtGaWhatHappened'", TextView.class);
    target.txtGaHowSevere = Utils.findRequiredViewAsType(source, R.id.txt_ga_how_severe, "field 'txtGaHowSevere'", TextView.class);
    target.txtGaMedicationTakenTime = Utils.findRequiredViewAsType(source, R.id.txt_ga_medication_taken_time, "field 'txtGaMedicationTakenTime'", TextView.class);
    target.txtGaAttenedBy = Utils.findRequiredViewAsType(source, R.id.txt_ga_attened_by, "field 'txtGaAttenedBy'", TextView.class);
    target.txtGaPhysicalActivity = Utils.findRequiredViewAsType(source, R.id.txt_ga_physical_activity, "field 'txtGaPhysicalActivity'", TextView.class);
  }

  /**
   * Call this at most once after construction. A second call finds target null and throws
   * IllegalStateException before touching any field.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing the field lets the method keep nulling the
    // fragment's views after this binder has let go of it. It also makes the null check and the
    // clear a single step.
    HealthGeneralAppearanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the fragment outlive its view hierarchy without still holding
    // the views. This list mirrors the constructor, so a field bound there needs a matching line
    // here.
    target.noRecordsLayout = null;
    target.gaMainLayout = null;
    target.mBloodGroup = null;
    target.mWeight = null;
    target.mHeight = null;
    target.mBmi = null;
    target.mBp = null;
    target.mPulse = null;
    target.mLeftEyevision = null;
    target.mRightEyevision = null;
    target.mSqiunt = null;
    target.mConjunctiva = null;
    target.mCornea = null;
    target.mLeftEar = null;
    target.mRightEar = null;
    target.mHeadNeck = null;
    target.mAbdomen = null;
    target.mSurgery = null;
    target.mSeriousIllness = null;
    target.mNails = null;
    target.mSkin = null;
    target.mGums = null;
    target.mColor = null;
    target.mTeethOcclusion = null;
    target.mTonsils = null;
    target.mHealthCondition = null;
    target.mPhysicalActivity = null;
    target.mPhysicalPrecaution = null;
    target.mCompetitiveSports = null;
    target.mGeneralRemarks = null;
    target.txtGaDate = null;
    target.txtGaMedicineAllergy = null;
    target.txtGaFoodAllergy = null;
    target.txtGaWhatHappened = null;
    target.txtGaHowSevere = null;
    target.txtGaMedicationTakenTime = null;
    target.txtGaAttenedBy = null;
    target.txtGaPhysicalActivity = null;
  }
}
