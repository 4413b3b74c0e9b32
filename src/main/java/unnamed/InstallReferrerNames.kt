package unnamed

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails

// Names under which AppHelper refers to the Play Install Referrer library and its own callback.

typealias ReferrerClient = InstallReferrerClient

typealias ReferrerInfo = ReferrerDetails

/** What runs when the install-referrer read has finished. */
typealias ReferrerCompletion = Action
