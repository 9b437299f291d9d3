/*
 * Groups the SubPayActivity callbacks into one Function0, with the id choosing what it does. Id 4
 * builds a PaySubscriptionDialog, and any id outside 0 to 4 builds a MemberComplianceDialog; each
 * is returned and wired to another action of this class. Ids 0 and 1 check the agree box through
 * the view binding and start payment, id 1 after refreshing AdFeatureUtil. Id 2 pays under the
 * retention entry, and id 3 only reports a show.
 */
package com.jaldarex.privatehour.feature.subscription;

import app.callback.MemberComplianceDialog;
import app.callback.PaySubscriptionDialog;

import com.jaldarex.privatehour.bean.Feature;
import com.jaldarex.privatehour.bean.PaidSkuBean;
import com.jaldarex.privatehour.bean.PaidStyleBean;
import com.jaldarex.privatehour.databinding.ActivitySubPayBinding;
import com.jaldarex.privatehour.utils.AdFeatureUtil;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

public final class SubPayActions implements Function0 {
    public final SubPayActivity activity;
    public final int id;

    public SubPayActions(SubPayActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SubPayActivity activity = this.activity;
        switch (this.id) {
            case 4:
                // The dialog gets action id 0, which checks the agree box and pays under the
                // activity's current entry id.
                return new PaySubscriptionDialog(activity, new SubscriptionSingletonFactory(16), new SubPayActions(activity, 0));
            default:
                // Although default is listed before case 0, Java only sends it ids that no case
                // names, so only ids outside 0 to 4 get here.
                return new MemberComplianceDialog(activity, new SubscriptionSingletonFactory(17), new SubPayActions(activity, 1));
            case 0:
                ((ActivitySubPayBinding) activity.getBinding()).agreeCheckBox.setChecked(true);
                // The agree box is checked before startPay, in the same order as the other
                // activities' actions.
                activity.startPay(activity.entryId, activity.isPurchased, activity.subConfig);
                return unit;
            case 2:
                FEIXIANGSubPayViewModel viewModel = activity.getViewModel();
                Feature retentionDialog = Feature.RetentionDialog;
                int entryId = retentionDialog.getEntryId();
                boolean isPurchased = activity.isPurchased;
                PaidStyleBean.SubConfig subConfig = activity.subConfig;
                PaidSkuBean.Product product = activity.selectedProduct;
                viewModel.getClass();
                // The click is reported with the retention entry id and the selected product
                // before the activity's entryId changes.
                viewModel.reportButtonClick(entryId, isPurchased, subConfig, product);
                // Once entryId is stored, later id 0 or id 1 actions also pay under the retention
                // entry.
                activity.entryId = retentionDialog.getEntryId();
                activity.startPay(retentionDialog.getEntryId(), activity.isPurchased, activity.subConfig);
                return unit;
            case 3:
                FEIXIANGSubPayViewModel viewModel2 = activity.getViewModel();
                int entryId2 = Feature.RetentionDialog.getEntryId();
                boolean isPurchased2 = activity.isPurchased;
                PaidStyleBean.SubConfig styleConfig = activity.subConfig;
                viewModel2.getClass();
                viewModel2.reportShow(entryId2, isPurchased2, styleConfig);
                return unit;
            case 1:
                LinkedHashSet adIds = AdFeatureUtil.adIds;
                // The refresh runs before the agree box is checked and before startPay.
                AdFeatureUtil.refresh();
                ((ActivitySubPayBinding) activity.getBinding()).agreeCheckBox.setChecked(true);
                activity.startPay(activity.entryId, activity.isPurchased, activity.subConfig);
                return unit;
        }
    }
}
