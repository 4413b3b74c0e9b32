package unnamed;

import android.app.Activity;
import android.content.Context;

// Starts a load for the given request, either from an Activity or from a Context.
public interface RequestLoader {

  /**
   * Both variants take a LoadRequest and return a PendingTask.
   */
  public PendingTask loadForActivity(Activity activity, LoadRequest request);

  public PendingTask loadForContext(Context context, LoadRequest request);
}
