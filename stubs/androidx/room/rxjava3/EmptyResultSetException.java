// Stand-in for room-rxjava3's androidx.room.rxjava3.EmptyResultSetException: a query for one row found none.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
