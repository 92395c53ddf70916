package oneapp.framework.network.models.base

/**
 * A command response whose payload nobody reads.
 */
open class BaseCommandResponse : ABaseCommandResponse<Any?>()
