/*
 * Logs in with accounts whose supplier application is under review or rejected and checks how
 * SupplierActivity shows each. Under review the form is read-only and leaving it logs out; a
 * rejected application is edited, given one more photo and resubmitted, after which MallServer
 * holds status 0 and a new login shows the edits under review.
 */
package com.cydenex.material.login;

import android.view.View;
import android.view.ViewGroup;

import com.cydenex.material.AppTest;
import com.cydenex.material.R;
import com.cydenex.material.spCache.UserInfoManager;
import com.cydenex.material.ui.login.activity.SupplierActivity;

import org.junit.Test;

import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ApplicationStatusTest extends AppTest {

    @Test
    public void underReviewShowsTheApplicationWithoutActions() {
        SupplierActivity s = logIn("13800000002");
        assertEquals("审核中", text(s, R.id.title));
        assertEquals("我们会在1-2个工作日内给予审核结果，请耐心等待", text(s, R.id.content));
        // None of these four views is shown while the application is under review.
        for (int id : new int[]{R.id.ok, R.id.to_obtain, R.id.ll2, R.id.exit}) {
            assertEquals(View.GONE, s.findViewById(id).getVisibility());
        }
        assertEquals("湖州恒达水泥制品有限公司", text(s, R.id.supplierName));
        assertEquals("织里镇工业园8号", text(s, R.id.supplierDetailedAddress));
        ViewGroup tags = s.findViewById(R.id.tabLayout);
        // The type tags appear only after the screen opens, so the wait is for all five before
        // checking that the second one is selected.
        waitUntil("supplier types", () -> tags.getChildCount() == 5);
        assertTrue(tags.getChildAt(1).isSelected());
        click(s, R.id.rl_left);
        assertTrue(s.isFinishing());
        assertNull(UserInfoManager.getUserToken());
    }

    @Test
    public void rejectedApplicationIsCorrectedAndResubmittedForReview() throws Exception {
        SupplierActivity s = logIn("13800000003");
        assertEquals("审核未通过", text(s, R.id.title));
        assertEquals("信息错误，请点击重新认证", text(s, R.id.content));
        assertEquals(View.VISIBLE, s.findViewById(R.id.exit).getVisibility());
        assertFalse(s.findViewById(R.id.supplierPhone).isEnabled());
        waitUntil("supplier types", () -> ((ViewGroup) s.findViewById(R.id.tabLayout)).getChildCount() == 5);
        // Emptying the main business field proves the rejected form is editable and is still
        // checked before sending.
        type(s, R.id.supplierBusiness, "");
        click(s, R.id.ok);
        assertEquals("输入主营业务", toast());
        type(s, R.id.supplierBusiness, "模板、木方、胶合板");
        // photos counts what the grid already holds, so the reopened application must show exactly
        // one more.
        int photos = RegisterSupplierTest.pictures(s.findViewById(R.id.recycler2));
        RegisterSupplierTest.pick(s, R.id.recycler2, 1);
        click(s, R.id.ok);
        assertToast("提交成功");
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll).getVisibility());
        assertEquals(0, MallServer.supplierStatus("13800000003"));

        SupplierActivity again = logIn("13800000003");
        assertEquals("审核中", text(again, R.id.title));
        assertEquals("模板、木方、胶合板", text(again, R.id.supplierBusiness));
        assertEquals(photos + 1, RegisterSupplierTest.pictures(again.findViewById(R.id.recycler2)));
    }

    /**
     * With the shared password an account that is not approved reaches SupplierActivity, and that
     * screen is returned.
     */
    private static SupplierActivity logIn(String mobile) {
        logIn(mobile, PASSWORD);
        return next(SupplierActivity.class);
    }
}
