/*
 * Groups the SubPay6Activity callbacks into one Function0, with the id choosing what it does. Ids
 * 0 and 1 build and return a PaySubscriptionDialog or a MemberComplianceDialog, each wired to
 * another action of this class. Id 2 and the default check the agree box and start payment. Id 3
 * switches the activity to the retention entry and pays. Id 4 only reports a show. A call returns
 * either a dialog or Unit.
 */
package com.jaldarex.privatehour.feature.subscription;

import app.callback.MemberComplianceDialog;
import app.callback.PaySubscriptionDialog;

import com.jaldarex.privatehour.bean.Feature;
import com.jaldarex.privatehour.bean.PaidSkuBean;
import com.jaldarex.privatehour.bean.PaidStyleBean;
import com.jaldarex.privatehour.utils.AdFeatureUtil;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

public final class SubPay6Actions implements Function0 {
    public final SubPay6Activity activity;
    public final int id;

    public SubPay6Actions(SubPay6Activity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SubPay6Activity activity = this.activity;
        switch (this.id) {
            case 0:
                // The dialog gets action id 2, which checks the agree box and pays under the
                // activity's current entry id.
                return new PaySubscriptionDialog(activity, new SubscriptionSingletonFactory(11), new SubPay6Actions(activity, 2));
            case 1:
                // The dialog gets id 5, which reaches the default branch: it refreshes
                // AdFeatureUtil and then does what id 2 does.
                return new MemberComplianceDialog(activity, new SubscriptionSingletonFactory(12), new SubPay6Actions(activity, 5));
            case 2:
                activity.getAgreeCheckBox().setChecked(true);
                activity.startPay(activity.entryId, activity.isPurchased, activity.subConfig);
                return unit;
            case 3:
                FEIXIANGSubPayViewModel viewModel = activity.getViewModel();
                Feature retentionDialog = Feature.RetentionDialog;
                int entryId = retentionDialog.getEntryId();
                boolean isPurchased = activity.isPurchased;
                PaidStyleBean.SubConfig subConfig = activity.subConfig;
                PaidSkuBean.Product product = activity.selectedProduct;
                viewModel.getClass();
                // The click is reported with the retention entry id and the selected product
                // before any activity state changes.
                viewModel.reportButtonClick(entryId, isPurchased, subConfig, product);
                // Once entryId is stored, later id 2 or default actions also pay under the
                // retention entry.
                activity.entryId = retentionDialog.getEntryId();
                activity.startPay(retentionDialog.getEntryId(), activity.isPurchased, activity.subConfig);
                return unit;
            case 4:
                FEIXIANGSubPayViewModel viewModel2 = activity.getViewModel();
                int entryId2 = Feature.RetentionDialog.getEntryId();
                boolean isPurchased2 = activity.isPurchased;
                PaidStyleBean.SubConfig styleConfig = activity.subConfig;
                viewModel2.getClass();
                viewModel2.reportShow(entryId2, isPurchased2, styleConfig);
                return unit;
            default:
                LinkedHashSet adIds = AdFeatureUtil.adIds;
                // The refresh runs before the agree box is checked and before startPay.
                AdFeatureUtil.refresh();
                activity.getAgreeCheckBox().setChecked(true);
                activity.startPay(activity.entryId, activity.isPurchased, activity.subConfig);
                return unit;
        }
    }
}
