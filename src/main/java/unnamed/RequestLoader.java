package unnamed;

import android.app.Activity;
import android.content.Context;

// Starts a load for the given request, either from an Activity or from a Context.
public interface RequestLoader {

  /**
   * Both variants take a LoadRequest and return a PendingTask.
   */
  public com.google.android.gms.tasks.Task loadForActivity(Activity activity, LoadRequest request);

  public com.google.android.gms.tasks.Task loadForContext(Context context, LoadRequest request);
}
