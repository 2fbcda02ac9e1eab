/*
 * The activity's injected members are set only when it is passed to this method, so they can't be
 * read before that call.
 */
package app.community;

import com.garberia.launcher.settings.community.CommunityActivity;

/**
 * Hilt entry point through which a CommunityActivity instance receives its fields.
 */
public interface CommunityComponent {
  void injectCommunityActivity(CommunityActivity communityActivity);
}
