/*
 * Creates ViewHolderProducerImpl reflectively and falls back to a DefaultViewHolderProducer when
 * instantiation or the cast fails. instance is a shared provider.
 */
package app.core

internal class ViewHolderProducerProvider : Function0<AbstractViewHolderProducer>, NoArgFunction {
    override fun invoke(): AbstractViewHolderProducer {
        return runCatching {
            ViewHolderProducerImpl::class.java.newInstance() as AbstractViewHolderProducer
        }.getOrDefault(DefaultViewHolderProducer())
    }

    companion object {
        @JvmField
        val instance = ViewHolderProducerProvider()
    }
}
