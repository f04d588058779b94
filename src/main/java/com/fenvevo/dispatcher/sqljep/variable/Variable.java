package com.fenvevo.dispatcher.sqljep.variable;

/**
* An interface for all Variable should implement the function
* getValue()
* 
*
*/

public interface Variable 
{ 
    /**
    * Get the value of a variable
    * 
    *
    */
    public Comparable getValue();

}
