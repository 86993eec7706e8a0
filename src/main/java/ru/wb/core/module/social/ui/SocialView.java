/*
 * Abstract activity base that joins the handler-forwarding activity with the BaseView contract.
 */
package ru.wb.core.module.social.ui;

import ru.wb.core.module.common.ui.AbstractFragmentActivity;

import unnamed.BaseView;

abstract class SocialView extends AbstractFragmentActivity implements BaseView {
}
