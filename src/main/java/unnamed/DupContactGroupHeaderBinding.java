/*
 * Binds the contact_dup_contact_group_header layout, whose only exposed view is its title
 * TextView. The three-argument inflate fills in DataBindingUtil's default component and delegates
 * to the four-argument one, which passes the layout id to inflateInternal. The parent and
 * attachToRoot follow the usual LayoutInflater rules. The constructor only forwards binding state
 * to ViewDataBinding and keeps the title reference.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.contacts.R$layout;

public abstract class DupContactGroupHeaderBinding extends ViewDataBinding
{
	@NonNull
	public final TextView titleView;

	public DupContactGroupHeaderBinding(Object _bindingComponent, View _root,
			int _localFieldCount, TextView titleView)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
	}

	@NonNull
	public static DupContactGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot)
	{
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DupContactGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component)
	{
		return inflateInternal(inflater, R$layout.contact_dup_contact_group_header, root,
				attachToRoot, component);
	}
}
