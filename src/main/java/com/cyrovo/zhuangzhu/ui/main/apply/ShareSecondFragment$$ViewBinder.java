/*
 * Copies view references from an inflated layout into the fields of a ShareSecondFragment and
 * clears them again when asked. bind looks up each view by its numeric id and casts it to the
 * field's declared widget type, filling the fragment's form, fee, brand, device, plug, counter and
 * photo-slot fields. Only the submit view also gets a click listener, which forwards to the
 * fragment's onClick. unbind nulls the same fields in the same order that bind assigned them. So
 * bind must run before the fragment touches any of these fields, and after unbind they are all
 * null again.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrovo.zhuangzhu.view.SwitchButton;
import com.obvezo.view.NoScrollerGridView;
import com.obvezo.view.SquareLayout;

/**
 * The type parameter lets the same binder serve ShareSecondFragment or a subclass of it, because
 * every assignment writes through the typed target.
 */
public class ShareSecondFragment$$ViewBinder<T extends com.cyrovo.zhuangzhu.ui.main.apply.ShareSecondFragment> implements ButterKnife.ViewBinder<T> {

	/**
	 * Holds no state, so one instance can bind and unbind any number of targets.
	 */
	public ShareSecondFragment$$ViewBinder() {
	}

	/**
	 * source is the object handed to the finder for lookups; the finder decides how an id is
	 * resolved against it. Assignments run top to bottom, and any failing lookup or cast throws
	 * and leaves the later fields untouched.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// Each line follows the same two-step pattern: findRequiredView fails if no view has the
		// id, and castView fails if the view is not the expected class. The quoted field
		// description goes into either error message, so a wrong id or type names the broken
		// field.
		target.mNum1 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427602, "field 'mNum1'"), 2131427602, "field 'mNum1'");
		target.mLatitude = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427492, "field 'mLatitude'"), 2131427492, "field 'mLatitude'");
		target.mLongitude = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427493, "field 'mLongitude'"), 2131427493, "field 'mLongitude'");
		target.mAddress = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427491, "field 'mAddress'"), 2131427491, "field 'mAddress'");
		// EditText casts here must match the fragment's declared field type exactly; changing a
		// layout widget to a plain TextView would make castView fail at bind time, not at first
		// use.
		target.mDetailAddress = (EditText)finder.castView((View)finder.findRequiredView(source, 2131427551, "field 'mDetailAddress'"), 2131427551, "field 'mDetailAddress'");
		target.mOtherAddress = (EditText)finder.castView((View)finder.findRequiredView(source, 2131427552, "field 'mOtherAddress'"), 2131427552, "field 'mOtherAddress'");
		target.mNum2 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427604, "field 'mNum2'"), 2131427604, "field 'mNum2'");
		// The two reservation radio buttons are bound separately; the fragment reads each one's
		// checked state on its own rather than asking a group.
		target.mNotRequired = (RadioButton)finder.castView((View)finder.findRequiredView(source, 2131427605, "field 'mNotRequired'"), 2131427605, "field 'mNotRequired'");
		target.mRequired = (RadioButton)finder.castView((View)finder.findRequiredView(source, 2131427606, "field 'mRequired'"), 2131427606, "field 'mRequired'");
		target.mNum3 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427607, "field 'mNum3'"), 2131427607, "field 'mNum3'");
		target.mTelephoneNum = (EditText)finder.castView((View)finder.findRequiredView(source, 2131427608, "field 'mTelephoneNum'"), 2131427608, "field 'mTelephoneNum'");
		// Same pattern for the open-to-public pair; both must exist in the layout even if one is
		// hidden.
		target.mOpenTypeYes = (RadioButton)finder.castView((View)finder.findRequiredView(source, 2131427609, "field 'mOpenTypeYes'"), 2131427609, "field 'mOpenTypeYes'");
		target.mOpenTypeNo = (RadioButton)finder.castView((View)finder.findRequiredView(source, 2131427610, "field 'mOpenTypeNo'"), 2131427610, "field 'mOpenTypeNo'");
		target.mNum4 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427742, "field 'mNum4'"), 2131427742, "field 'mNum4'");
		// SwitchButton is a custom widget class, so the layout must hold that class or a subclass
		// for the cast to pass.
		target.mSelectFee = (SwitchButton)finder.castView((View)finder.findRequiredView(source, 2131427743, "field 'mSelectFee'"), 2131427743, "field 'mSelectFee'");
		// This checkbox and the rows below are bound in the order they appear in the fragment's
		// field list, not in id order, so ids jump around (for example 2131427745 then
		// 2131427748).
		target.mChargingFeeCheckbox = (CheckBox)finder.castView((View)finder.findRequiredView(source, 2131427745, "field 'mChargingFeeCheckbox'"), 2131427745, "field 'mChargingFeeCheckbox'");
		target.mByCount = (RadioButton)finder.castView((View)finder.findRequiredView(source, 2131427748, "field 'mByCount'"), 2131427748, "field 'mByCount'");
		target.mByPower = (RadioButton)finder.castView((View)finder.findRequiredView(source, 2131427749, "field 'mByPower'"), 2131427749, "field 'mByPower'");
		target.mByTime = (RadioButton)finder.castView((View)finder.findRequiredView(source, 2131427750, "field 'mByTime'"), 2131427750, "field 'mByTime'");
		target.mByCustom = (RadioButton)finder.castView((View)finder.findRequiredView(source, 2131427751, "field 'mByCustom'"), 2131427751, "field 'mByCustom'");
		// The RadioGroup is bound after its four child buttons. Lookups are independent of each
		// other, so this order has no effect.
		target.mFeeUnitType = (RadioGroup)finder.castView((View)finder.findRequiredView(source, 2131427747, "field 'mFeeUnitType'"), 2131427747, "field 'mFeeUnitType'");
		target.mInputFee = (EditText)finder.castView((View)finder.findRequiredView(source, 2131427753, "field 'mInputFee'"), 2131427753, "field 'mInputFee'");
		target.mFeeUnit = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427754, "field 'mFeeUnit'"), 2131427754, "field 'mFeeUnit'");
		// Container layouts are bound so the fragment can show or hide whole fee rows by switching
		// their visibility.
		target.mFeeLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427752, "field 'mFeeLayout'"), 2131427752, "field 'mFeeLayout'");
		target.mChargingFeeLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427746, "field 'mChargingFeeLayout'"), 2131427746, "field 'mChargingFeeLayout'");
		target.mServiceFeeCheckbox = (CheckBox)finder.castView((View)finder.findRequiredView(source, 2131427755, "field 'mServiceFeeCheckbox'"), 2131427755, "field 'mServiceFeeCheckbox'");
		target.mInputServiceFee = (EditText)finder.castView((View)finder.findRequiredView(source, 2131427757, "field 'mInputServiceFee'"), 2131427757, "field 'mInputServiceFee'");
		// RelativeLayout here must match the fragment's field type; the three per-fee containers
		// (service, parking, pay type) all use this class.
		target.mServiceFeeLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131427756, "field 'mServiceFeeLayout'"), 2131427756, "field 'mServiceFeeLayout'");
		target.mParkingFeeCheckbox = (CheckBox)finder.castView((View)finder.findRequiredView(source, 2131427758, "field 'mParkingFeeCheckbox'"), 2131427758, "field 'mParkingFeeCheckbox'");
		target.mInputParkingFee = (EditText)finder.castView((View)finder.findRequiredView(source, 2131427760, "field 'mInputParkingFee'"), 2131427760, "field 'mInputParkingFee'");
		target.mParkingFeeLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131427759, "field 'mParkingFeeLayout'"), 2131427759, "field 'mParkingFeeLayout'");
		target.mPayTypeCheckbox = (CheckBox)finder.castView((View)finder.findRequiredView(source, 2131427761, "field 'mPayTypeCheckbox'"), 2131427761, "field 'mPayTypeCheckbox'");
		target.mInputPayType = (EditText)finder.castView((View)finder.findRequiredView(source, 2131427763, "field 'mInputPayType'"), 2131427763, "field 'mInputPayType'");
		target.mPayTypeLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131427762, "field 'mPayTypeLayout'"), 2131427762, "field 'mPayTypeLayout'");
		// The outer fee block is bound last among the fee views, even though it encloses the
		// controls above it.
		target.mFeeInfoLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427744, "field 'mFeeInfoLayout'"), 2131427744, "field 'mFeeInfoLayout'");
		target.mNum5 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427764, "field 'mNum5'"), 2131427764, "field 'mNum5'");
		// The grid class is written with its full package name, while the layout's widget must be
		// that class for the cast to succeed.
		target.mProperties = (com.obvezo.view.NoScrollerGridView)finder.castView((View)finder.findRequiredView(source, 2131427765, "field 'mProperties'"), 2131427765, "field 'mProperties'");
		target.mNum6 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427611, "field 'mNum6'"), 2131427611, "field 'mNum6'");
		// Switch for the brand list, paired with the grid bound on the next line; the fragment
		// uses it to select or clear every brand.
		target.mSelectAllCar = (SwitchButton)finder.castView((View)finder.findRequiredView(source, 2131427612, "field 'mSelectAllCar'"), 2131427612, "field 'mSelectAllCar'");
		target.mListCar = (com.obvezo.view.NoScrollerGridView)finder.castView((View)finder.findRequiredView(source, 2131427613, "field 'mListCar'"), 2131427613, "field 'mListCar'");
		target.mMoreBrand = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427614, "field 'mMoreBrand'"), 2131427614, "field 'mMoreBrand'");
		target.mNum7 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427615, "field 'mNum7'"), 2131427615, "field 'mNum7'");
		// Each of the three device-type groups binds a label, an image, its clickable FrameLayout
		// and, after groups one and two, an enclosing LinearLayout.
		target.mDeviceTypeName1 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427618, "field 'mDeviceTypeName1'"), 2131427618, "field 'mDeviceTypeName1'");
		target.mDeviceType1 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427619, "field 'mDeviceType1'"), 2131427619, "field 'mDeviceType1'");
		target.mDeviceTypeLayout1 = (FrameLayout)finder.castView((View)finder.findRequiredView(source, 2131427617, "field 'mDeviceTypeLayout1'"), 2131427617, "field 'mDeviceTypeLayout1'");
		target.mCurrentDcLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427616, "field 'mCurrentDcLayout'"), 2131427616, "field 'mCurrentDcLayout'");
		target.mDeviceTypeName2 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427622, "field 'mDeviceTypeName2'"), 2131427622, "field 'mDeviceTypeName2'");
		target.mDeviceType2 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427623, "field 'mDeviceType2'"), 2131427623, "field 'mDeviceType2'");
		target.mDeviceTypeLayout2 = (FrameLayout)finder.castView((View)finder.findRequiredView(source, 2131427621, "field 'mDeviceTypeLayout2'"), 2131427621, "field 'mDeviceTypeLayout2'");
		target.mCurrentAcLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427620, "field 'mCurrentAcLayout'"), 2131427620, "field 'mCurrentAcLayout'");
		// The third device-type group has no enclosing layout of its own, so only three fields are
		// bound for it.
		target.mDeviceTypeName3 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427625, "field 'mDeviceTypeName3'"), 2131427625, "field 'mDeviceTypeName3'");
		target.mDeviceType3 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427626, "field 'mDeviceType3'"), 2131427626, "field 'mDeviceType3'");
		target.mDeviceTypeLayout3 = (FrameLayout)finder.castView((View)finder.findRequiredView(source, 2131427624, "field 'mDeviceTypeLayout3'"), 2131427624, "field 'mDeviceTypeLayout3'");
		// Plug-type entries come in fours: image, name, description and the LinearLayout whose
		// selected state the fragment toggles.
		target.mPlugTypeImage1 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427629, "field 'mPlugTypeImage1'"), 2131427629, "field 'mPlugTypeImage1'");
		target.mPlugTypeName1 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427630, "field 'mPlugTypeName1'"), 2131427630, "field 'mPlugTypeName1'");
		target.mPlugTypeDesc1 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427631, "field 'mPlugTypeDesc1'"), 2131427631, "field 'mPlugTypeDesc1'");
		target.mPlugTypeLayout1 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427628, "field 'mPlugTypeLayout1'"), 2131427628, "field 'mPlugTypeLayout1'");
		target.mPlugTypeImage2 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427633, "field 'mPlugTypeImage2'"), 2131427633, "field 'mPlugTypeImage2'");
		target.mPlugTypeName2 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427634, "field 'mPlugTypeName2'"), 2131427634, "field 'mPlugTypeName2'");
		target.mPlugTypeDesc2 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427635, "field 'mPlugTypeDesc2'"), 2131427635, "field 'mPlugTypeDesc2'");
		target.mPlugTypeLayout2 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427632, "field 'mPlugTypeLayout2'"), 2131427632, "field 'mPlugTypeLayout2'");
		target.mPlugTypeImage3 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427637, "field 'mPlugTypeImage3'"), 2131427637, "field 'mPlugTypeImage3'");
		target.mPlugTypeName3 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427638, "field 'mPlugTypeName3'"), 2131427638, "field 'mPlugTypeName3'");
		target.mPlugTypeDesc3 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427639, "field 'mPlugTypeDesc3'"), 2131427639, "field 'mPlugTypeDesc3'");
		target.mPlugTypeLayout3 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427636, "field 'mPlugTypeLayout3'"), 2131427636, "field 'mPlugTypeLayout3'");
		// The parent of the three plug-type entries is bound after them.
		target.mChargingPointType = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427627, "field 'mChargingPointType'"), 2131427627, "field 'mChargingPointType'");
		// The minus button, the count text and the plus button are used together by the fragment's
		// counter listener, which parses the count text as an integer.
		target.mReduce = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427553, "field 'mReduce'"), 2131427553, "field 'mReduce'");
		target.mParkNumCount = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427554, "field 'mParkNumCount'"), 2131427554, "field 'mParkNumCount'");
		target.mPlus = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427555, "field 'mPlus'"), 2131427555, "field 'mPlus'");
		target.mMoreDeviceInfo = (EditText)finder.castView((View)finder.findRequiredView(source, 2131427640, "field 'mMoreDeviceInfo'"), 2131427640, "field 'mMoreDeviceInfo'");
		target.mNum8 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131427641, "field 'mNum8'"), 2131427641, "field 'mNum8'");
		// Twelve photo slots follow, each an icon, a delete button and a SquareLayout wrapper; the
		// icon and delete ids sit just after their wrapper's id.
		target.mIcon1 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427702, "field 'mIcon1'"), 2131427702, "field 'mIcon1'");
		target.mDelete1 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427703, "field 'mDelete1'"), 2131427703, "field 'mDelete1'");
		target.mImageLayout1 = (com.obvezo.view.SquareLayout)finder.castView((View)finder.findRequiredView(source, 2131427701, "field 'mImageLayout1'"), 2131427701, "field 'mImageLayout1'");
		target.mIcon2 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427705, "field 'mIcon2'"), 2131427705, "field 'mIcon2'");
		target.mDelete2 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427706, "field 'mDelete2'"), 2131427706, "field 'mDelete2'");
		target.mImageLayout2 = (com.obvezo.view.SquareLayout)finder.castView((View)finder.findRequiredView(source, 2131427704, "field 'mImageLayout2'"), 2131427704, "field 'mImageLayout2'");
		target.mIcon3 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427708, "field 'mIcon3'"), 2131427708, "field 'mIcon3'");
		target.mDelete3 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427709, "field 'mDelete3'"), 2131427709, "field 'mDelete3'");
		target.mImageLayout3 = (com.obvezo.view.SquareLayout)finder.castView((View)finder.findRequiredView(source, 2131427707, "field 'mImageLayout3'"), 2131427707, "field 'mImageLayout3'");
		target.mIcon4 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427711, "field 'mIcon4'"), 2131427711, "field 'mIcon4'");
		target.mDelete4 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427712, "field 'mDelete4'"), 2131427712, "field 'mDelete4'");
		target.mImageLayout4 = (com.obvezo.view.SquareLayout)finder.castView((View)finder.findRequiredView(source, 2131427710, "field 'mImageLayout4'"), 2131427710, "field 'mImageLayout4'");
		target.mIcon5 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427715, "field 'mIcon5'"), 2131427715, "field 'mIcon5'");
		target.mDelete5 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427716, "field 'mDelete5'"), 2131427716, "field 'mDelete5'");
		target.mImageLayout5 = (com.obvezo.view.SquareLayout)finder.castView((View)finder.findRequiredView(source, 2131427714, "field 'mImageLayout5'"), 2131427714, "field 'mImageLayout5'");
		target.mIcon6 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427718, "field 'mIcon6'"), 2131427718, "field 'mIcon6'");
		target.mDelete6 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427719, "field 'mDelete6'"), 2131427719, "field 'mDelete6'");
		target.mImageLayout6 = (com.obvezo.view.SquareLayout)finder.castView((View)finder.findRequiredView(source, 2131427717, "field 'mImageLayout6'"), 2131427717, "field 'mImageLayout6'");
		target.mIcon7 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427721, "field 'mIcon7'"), 2131427721, "field 'mIcon7'");
		target.mDelete7 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427722, "field 'mDelete7'"), 2131427722, "field 'mDelete7'");
		target.mImageLayout7 = (com.obvezo.view.SquareLayout)finder.castView((View)finder.findRequiredView(source, 2131427720, "field 'mImageLayout7'"), 2131427720, "field 'mImageLayout7'");
		target.mIcon8 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427724, "field 'mIcon8'"), 2131427724, "field 'mIcon8'");
		target.mDelete8 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427725, "field 'mDelete8'"), 2131427725, "field 'mDelete8'");
		target.mImageLayout8 = (com.obvezo.view.SquareLayout)finder.castView((View)finder.findRequiredView(source, 2131427723, "field 'mImageLayout8'"), 2131427723, "field 'mImageLayout8'");
		// Row container for slots five to eight, bound after the slots it holds.
		target.mImagesLinearLayout2 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427713, "field 'mImagesLinearLayout2'"), 2131427713, "field 'mImagesLinearLayout2'");
		target.mIcon9 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427728, "field 'mIcon9'"), 2131427728, "field 'mIcon9'");
		target.mDelete9 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427729, "field 'mDelete9'"), 2131427729, "field 'mDelete9'");
		target.mImageLayout9 = (com.obvezo.view.SquareLayout)finder.castView((View)finder.findRequiredView(source, 2131427727, "field 'mImageLayout9'"), 2131427727, "field 'mImageLayout9'");
		target.mIcon10 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427731, "field 'mIcon10'"), 2131427731, "field 'mIcon10'");
		target.mDelete10 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427732, "field 'mDelete10'"), 2131427732, "field 'mDelete10'");
		target.mImageLayout10 = (com.obvezo.view.SquareLayout)finder.castView((View)finder.findRequiredView(source, 2131427730, "field 'mImageLayout10'"), 2131427730, "field 'mImageLayout10'");
		target.mIcon11 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427734, "field 'mIcon11'"), 2131427734, "field 'mIcon11'");
		target.mDelete11 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427735, "field 'mDelete11'"), 2131427735, "field 'mDelete11'");
		target.mImageLayout11 = (com.obvezo.view.SquareLayout)finder.castView((View)finder.findRequiredView(source, 2131427733, "field 'mImageLayout11'"), 2131427733, "field 'mImageLayout11'");
		target.mIcon12 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427737, "field 'mIcon12'"), 2131427737, "field 'mIcon12'");
		target.mDelete12 = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131427738, "field 'mDelete12'"), 2131427738, "field 'mDelete12'");
		target.mImageLayout12 = (com.obvezo.view.SquareLayout)finder.castView((View)finder.findRequiredView(source, 2131427736, "field 'mImageLayout12'"), 2131427736, "field 'mImageLayout12'");
		// Row container for slots nine to twelve.
		target.mImagesLinearLayout3 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427726, "field 'mImagesLinearLayout3'"), 2131427726, "field 'mImagesLinearLayout3'");
		// mImagesLayout and mImagesLayouts are separate views with separate ids; the fragment
		// looks up slot views inside mImagesLayouts.
		target.mImagesLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427642, "field 'mImagesLayout'"), 2131427642, "field 'mImagesLayout'");
		target.mImagesLayouts = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427700, "field 'mImagesLayouts'"), 2131427700, "field 'mImagesLayouts'");
		// The scrolling content area is bound as a ScrollView, so the layout must use that class
		// or a subclass.
		target.mContentLayout = (ScrollView)finder.castView((View)finder.findRequiredView(source, 2131427550, "field 'mContentLayout'"), 2131427550, "field 'mContentLayout'");
		// The submit view is looked up once and kept in a local because it is needed twice: for
		// the field cast and for the listener. Its description names both uses so a missing view
		// reports both.
		View view = (View)finder.findRequiredView(source, 2131427460, "field 'mSubmit' and method 'onClick'");
		// castView here reuses the already found view instead of a second lookup.
		target.mSubmit = (TextView)finder.castView(view, 2131427460, "field 'mSubmit'");
		// DebouncingOnClickListener from ButterKnife suppresses a rapid repeat click, so a double
		// tap does not call onClick twice in a row.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				// Forwards the clicked view; the fragment's onClick switches on its id, so only
				// the submit id leads anywhere.
				target.onClick(p0);
			}
		});
		// Bound after the submit listener; a failure here would still leave the listener already
		// attached to the submit view.
		target.mBottom = (LinearLayoutCompat)finder.castView((View)finder.findRequiredView(source, 2131427357, "field 'mBottom'"), 2131427357, "field 'mBottom'");
	}

	/**
	 * Nulls each field that bind assigned, 114 in all, so the fragment drops its references to the
	 * old view tree.
	 */
	@Override
	public void unbind(T target) {
		// Order mirrors bind exactly, which makes a field added to one method easy to spot as
		// missing in the other.
		target.mNum1 = null;
		target.mLatitude = null;
		target.mLongitude = null;
		target.mAddress = null;
		target.mDetailAddress = null;
		target.mOtherAddress = null;
		target.mNum2 = null;
		target.mNotRequired = null;
		target.mRequired = null;
		target.mNum3 = null;
		target.mTelephoneNum = null;
		target.mOpenTypeYes = null;
		target.mOpenTypeNo = null;
		target.mNum4 = null;
		target.mSelectFee = null;
		target.mChargingFeeCheckbox = null;
		target.mByCount = null;
		target.mByPower = null;
		target.mByTime = null;
		target.mByCustom = null;
		target.mFeeUnitType = null;
		target.mInputFee = null;
		target.mFeeUnit = null;
		target.mFeeLayout = null;
		target.mChargingFeeLayout = null;
		target.mServiceFeeCheckbox = null;
		target.mInputServiceFee = null;
		target.mServiceFeeLayout = null;
		target.mParkingFeeCheckbox = null;
		target.mInputParkingFee = null;
		target.mParkingFeeLayout = null;
		target.mPayTypeCheckbox = null;
		target.mInputPayType = null;
		target.mPayTypeLayout = null;
		target.mFeeInfoLayout = null;
		target.mNum5 = null;
		target.mProperties = null;
		target.mNum6 = null;
		target.mSelectAllCar = null;
		target.mListCar = null;
		target.mMoreBrand = null;
		target.mNum7 = null;
		target.mDeviceTypeName1 = null;
		target.mDeviceType1 = null;
		target.mDeviceTypeLayout1 = null;
		target.mCurrentDcLayout = null;
		target.mDeviceTypeName2 = null;
		target.mDeviceType2 = null;
		target.mDeviceTypeLayout2 = null;
		target.mCurrentAcLayout = null;
		target.mDeviceTypeName3 = null;
		target.mDeviceType3 = null;
		target.mDeviceTypeLayout3 = null;
		target.mPlugTypeImage1 = null;
		target.mPlugTypeName1 = null;
		target.mPlugTypeDesc1 = null;
		target.mPlugTypeLayout1 = null;
		target.mPlugTypeImage2 = null;
		target.mPlugTypeName2 = null;
		target.mPlugTypeDesc2 = null;
		target.mPlugTypeLayout2 = null;
		target.mPlugTypeImage3 = null;
		target.mPlugTypeName3 = null;
		target.mPlugTypeDesc3 = null;
		target.mPlugTypeLayout3 = null;
		target.mChargingPointType = null;
		target.mReduce = null;
		target.mParkNumCount = null;
		target.mPlus = null;
		target.mMoreDeviceInfo = null;
		target.mNum8 = null;
		target.mIcon1 = null;
		target.mDelete1 = null;
		target.mImageLayout1 = null;
		target.mIcon2 = null;
		target.mDelete2 = null;
		target.mImageLayout2 = null;
		target.mIcon3 = null;
		target.mDelete3 = null;
		target.mImageLayout3 = null;
		target.mIcon4 = null;
		target.mDelete4 = null;
		target.mImageLayout4 = null;
		target.mIcon5 = null;
		target.mDelete5 = null;
		target.mImageLayout5 = null;
		target.mIcon6 = null;
		target.mDelete6 = null;
		target.mImageLayout6 = null;
		target.mIcon7 = null;
		target.mDelete7 = null;
		target.mImageLayout7 = null;
		target.mIcon8 = null;
		target.mDelete8 = null;
		target.mImageLayout8 = null;
		target.mImagesLinearLayout2 = null;
		target.mIcon9 = null;
		target.mDelete9 = null;
		target.mImageLayout9 = null;
		target.mIcon10 = null;
		target.mDelete10 = null;
		target.mImageLayout10 = null;
		target.mIcon11 = null;
		target.mDelete11 = null;
		target.mImageLayout11 = null;
		target.mIcon12 = null;
		target.mDelete12 = null;
		target.mImageLayout12 = null;
		target.mImagesLinearLayout3 = null;
		target.mImagesLayout = null;
		target.mImagesLayouts = null;
		target.mContentLayout = null;
		// Only the field is cleared here; the target itself is not asked to do anything.
		target.mSubmit = null;
		target.mBottom = null;
	}

}
