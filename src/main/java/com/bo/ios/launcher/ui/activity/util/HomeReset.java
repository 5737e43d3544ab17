/*
 * An activity that adds nothing to BaseActivity and inherits all its behavior.
 */
package com.bo.ios.launcher.ui.activity.util;

import base.BaseActivity;

public class HomeReset extends BaseActivity {

}
