package oneapp.domain.dto.vehicle.remote

/**
 * Returns a copy of this EvPhevStatus with its first and sixth properties set to null.
 */
fun EvPhevStatus.emptied(): EvPhevStatus = this.copy(
    null,
    component2(),
    component3(),
    component4(),
    component5(),
    null,
    component7(),
    component8(),
    component9(),
    component10(),
    component11()
)

/**
 * Returns this instance unchanged.
 */
fun EvPhevStatus.asEvPhevStatus() = this
