/*
 * Pairs a job's input settings with its result fields, and supports reset and deep copy by
 * delegating to both parts.
 */
package de.rennorio.utils;

public class PolqaJob implements Cloneable {
    public PolqaInput input;
    public PolqaResult result;
    
    public PolqaJob() {
        input = new PolqaInput();
        result = new PolqaResult();
    }
    
    public void reset() {
        input.reset();
        result.reset();
    }
    @Override
    public PolqaJob clone() {
        PolqaJob copy = null;
        try {
            copy = (PolqaJob)super.clone();
            
            // create new independent objects
            copy.input = this.input.clone();
            copy.result = this.result.clone();
        } catch(CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    
        return copy;
    }
    
}
