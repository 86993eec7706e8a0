/*
 * Abstract activity base that combines the handler-forwarding activity with BaseView and adds no
 * members.
 */
package ru.wb.core.module.template.mvp.ui;

import ru.wb.core.module.common.ui.AbstractFragmentActivity;

import unnamed.BaseView;

abstract class TemplateView extends AbstractFragmentActivity implements BaseView {
}
