// Stand-in for the Optimizely Android SDK: the short name its builder uses for core-api's user profile service.
package com.optimizely.ab.bucketing

typealias d_2 = UserProfileService
