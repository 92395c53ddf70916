/*
 * Fixes ABaseCommandResponse's type argument to NotificationBannerPayload for the banner response.
 */
package oneapp.framework.network.models.banners

import oneapp.framework.network.models.base.ABaseCommandResponse

class NotificationBannerResponse: ABaseCommandResponse<NotificationBannerPayload>()
