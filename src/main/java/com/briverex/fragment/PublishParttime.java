package com.briverex.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.briverex.R;
import com.briverex.activity.Message_;
import com.briverex.activity.Publish_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

/**
 * 发布兼职 tab, shown first on the home page. The header opens the drawer and the messages, the
 * button opens the publish form.
 */
@EFragment(R.layout.publish_parttime)
public class PublishParttime extends Fragment {

	@Click(R.id.center)
	void openDrawer() {
		// The drawer belongs to the host activity's layout.
		((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
	}

	@Click(R.id.message)
	void message() {
		startActivity(new Intent(getActivity(), Message_.class));
	}

	@Click(R.id.publish_job)
	void publish() {
		startActivity(new Intent(getActivity(), Publish_.class));
	}
}
