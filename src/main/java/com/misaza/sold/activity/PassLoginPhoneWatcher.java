/*
 * Attaches a DeleteButtonWatcher to the password login screen's delete_number button.
 */
package com.misaza.sold.activity;

class PassLoginPhoneWatcher extends DeleteButtonWatcher {

	PassLoginPhoneWatcher(LoginByPassWord login) {
		super(login.delete_number);
	}
}
