package com.android.dialer.binary.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.transsion.common.ContactPublicApiHelper;
import com.transsion.common.SMCPublicApiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CallModuleImpl;
import unnamed.ContactModuleImpl;

@RunWith(RobolectricTestRunner.class)
public class ModuleRegistrationTest {

  @Test
  public void startRegistersTheContactAndCallModules() {
    // The Application's onCreate registers both bridges; callers reach them through the helpers.
    assertTrue(ContactPublicApiHelper.getInstance().api instanceof ContactModuleImpl);
    assertEquals(Uri.parse("content://icc/adn/subId/2"),
        ContactPublicApiHelper.getInstance().getIccProviderUri(2));
    assertTrue(SMCPublicApiHelper.getInstance().api instanceof CallModuleImpl);
  }
}
