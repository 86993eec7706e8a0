/*
 * Pairs styled text with a list of span entries, and holds a nested table of view id values that
 * repeat R.id constants. Both classes only store what they are given, and neither has behaviour of
 * its own.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import com.wb.myclipboard.R;

import java.util.LinkedList;

public class SpannedItem
{
	/**
	 * Public and mutable: the constructor stores the given builder itself, so later edits through
	 * this field or the caller's reference change the same object.
	 */
	public SpannableStringBuilder text;
	/**
	 * Also stored by reference, so the list is shared with whoever passed it in.
	 */
	public LinkedList<SpanEntry> spans;
	
	public SpannedItem(SpannableStringBuilder text, LinkedList<SpanEntry> spans)
	{
		this.text = text;
		this.spans = spans;
	}
	
	@SuppressWarnings("unused")
	public static class ViewIds
	{
		/**
		 * Set once in the constructor and never reassigned.
		 */
		private final Host host;
		/**
		 * Starts as null, and no code here assigns it.
		 */
		private HostState state = null;

		/**
		 * Each field equals the R.id constant of the same name, so it can be used wherever that id
		 * is expected, for example in findViewById.
		 */
		public static final int action_container = R.id.action_container;
		public static final int action_divider = R.id.action_divider;
		public static final int action_image = R.id.action_image;
		public static final int action_text = R.id.action_text;
		public static final int actions = R.id.actions;
		public static final int async = R.id.async;
		public static final int blocking = R.id.blocking;
		public static final int chronometer = R.id.chronometer;
		public static final int forever = R.id.forever;
		public static final int ghost_view = R.id.ghost_view;
		public static final int icon = R.id.icon;
		public static final int icon_group = R.id.icon_group;
		public static final int info = R.id.info;
		public static final int italic = R.id.italic;
		public static final int line1 = R.id.line1;
		public static final int line3 = R.id.line3;
		public static final int normal = R.id.normal;
		public static final int notification_background = R.id.notification_background;
		public static final int notification_main_column = R.id.notification_main_column;
		public static final int notification_main_column_container = R.id.notification_main_column_container;
		public static final int parent_matrix = R.id.parent_matrix;
		public static final int right_icon = R.id.right_icon;
		public static final int right_side = R.id.right_side;
		public static final int save_image_matrix = R.id.save_image_matrix;
		public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
		public static final int save_scale_type = R.id.save_scale_type;
		public static final int tag_transition_group = R.id.tag_transition_group;
		public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
		public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
		public static final int text = R.id.text;
		public static final int text2 = R.id.text2;
		public static final int time = R.id.time;
		public static final int title = R.id.title;
		public static final int transition_current_scene = R.id.transition_current_scene;
		public static final int transition_layout_save = R.id.transition_layout_save;
		public static final int transition_position = R.id.transition_position;
		public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
		public static final int transition_transform = R.id.transition_transform;
		
		/**
		 * Only the host is recorded here; the id fields are static and do not depend on the
		 * instance.
		 */
		public ViewIds(Host host)
		{
			this.host = host;
		}
	}
}
