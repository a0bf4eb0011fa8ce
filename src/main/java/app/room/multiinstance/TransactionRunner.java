/*
 * Base for statement runners. Subclasses supply execute, and both run methods acquire a statement,
 * pass it with the given object to execute, and release it in finally.
 */
package app.room.multiinstance;

import p2.i_2;

public abstract class TransactionRunner extends StatementHolder {
    public abstract void execute(i_2 statement, Object obj);

    public TransactionRunner(ScreenLambda screenLambda) {
        super(screenLambda);
    }

    public void runInTransaction(Object obj) {
        i_2 newConnection = acquire();
        try {
            execute(newConnection, obj);
            // h() runs only when execute returns normally, and release happens either way;
            // runNonTransactional ends with d() instead.
            newConnection.h();
        } finally {
            release(newConnection);
        }
    }

    public void runNonTransactional(Object obj) {
        i_2 statement = acquire();
        try {
            execute(statement, obj);
            statement.d();
        } finally {
            release(statement);
        }
    }
}
