/*
 * Attaches a DeleteButtonWatcher to the phone login screen's deletePass button.
 */
package com.misaza.sold.activity;

class PhoneLoginPasswordWatcher extends DeleteButtonWatcher {

	PhoneLoginPasswordWatcher(LoginByPhone phone) {
		super(phone.deletePass);
	}
}
