/*
 * Channel receive element whose undelivered-value callback is a kind 7 DispatchLambda built from
 * the stored mapper, the value and the owning FlowOwner's coroutine context.
 */
package app.core;

public final class ProfileMapperFlow extends ChannelReceiveElement {
    public final OneArgFunction mapper;

    public ProfileMapperFlow(FlowOwner flowOwner, OneArgFunction function) {
        super(flowOwner);
        this.mapper = function;
    }

    @Override
    public final OneArgFunction createOnUndelivered(Object obj) {
        kotlin.coroutines.CoroutineContext context = ((FlowOwner) this.channel).context;
        return new DispatchLambda(7, this.mapper, obj, context);
    }
}
