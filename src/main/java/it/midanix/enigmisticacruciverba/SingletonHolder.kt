/*
 * Builds one instance per holder, lazily, from a creator that takes an argument. It uses
 * double-checked locking: first a lock-free read of the volatile field, then a second check inside
 * synchronized(this).
 */
package it.midanix.enigmisticacruciverba

/**
 * Factory class for singletons. Takes an argument to the creator.
 */
open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T{
        // Once the instance is set it is returned without locking, and the argument of any later
        // call is ignored.
        val checkInstance = instance
        if(checkInstance != null){
            return checkInstance
        }

        return synchronized(this){
            val checkInstanceAgain = instance
            if(checkInstanceAgain != null){
                checkInstanceAgain
            }
            else{
                val created = creator!!(arg)
                instance = created
                // Dropping the creator lets it and anything it captured be collected. The !! above
                // holds because the creator is cleared only after the instance is set.
                creator = null
                created
            }
        }
    }
}
