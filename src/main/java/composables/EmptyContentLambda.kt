/*
 * No-argument lambda whose invoke does nothing and returns Unit.
 */
package composables

import kotlin.jvm.internal.Lambda

class EmptyContentLambda(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {

    override fun invoke() = Unit
}
