/*
 * Holds the typed view references of a data-bound contacts list layout. These are a header with
 * title, subtitle and action button, a main and a suggestions RecyclerView, an empty-state layout,
 * a divider, and a ViewStubProxy for a part that is inflated only on demand. The constructor hands
 * the binding component, root view and local field count to ViewDataBinding, then stores each view
 * in a final field, so the references stay fixed for the binding's lifetime. The rootView field is
 * a separate view from the _root passed to the superclass.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContactsListBinding extends ViewDataBinding
{
	@NonNull
	public final View rootView;

	@NonNull
	public final LinearLayout headerLayout;

	@NonNull
	public final RecyclerView contactsList;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final LinearLayout emptyLayout;

	@NonNull
	public final RecyclerView suggestionsList;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final View divider;

	@NonNull
	public final ViewStubProxy stubProxy;

	public ContactsListBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			View rootView,
			LinearLayout headerLayout,
			RecyclerView contactsList,
			TextView titleText,
			Button actionButton,
			LinearLayout emptyLayout,
			RecyclerView suggestionsList,
			TextView subtitleText,
			View divider, ViewStubProxy stubProxy)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.rootView = rootView;
		this.headerLayout = headerLayout;
		this.contactsList = contactsList;
		this.titleText = titleText;
		this.actionButton = actionButton;
		this.emptyLayout = emptyLayout;
		this.suggestionsList = suggestionsList;
		this.subtitleText = subtitleText;
		this.divider = divider;
		this.stubProxy = stubProxy;
	}
}
