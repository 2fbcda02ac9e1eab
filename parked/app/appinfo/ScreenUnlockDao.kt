/*
 * Keeps one count per date in the ScreenUnlock table and exposes it both as one-shot reads and as
 * flows. Each write calls database.e() before its statement and database.B() only once the
 * statement succeeds, with database.i() in a finally. The flow methods give createFlow a callable
 * that reads the table again on each ScreenUnlock change. getCount and averageCount run once and
 * release their query in their own finally. insert goes through a holder built from a plain INSERT
 * adapter and an UPDATE adapter keyed on date.
 */
package app.appinfo

import I1.A_2
import I1.i_2
import I1.j_2
import I1.k_2
import I1.s_2
import I1.v_2
import K1.b_2
import androidx.room.CoroutinesRoom
import app.notification.ScreenUnlock
import r9.f_2
import java.util.concurrent.Callable

class ScreenUnlockDao(
    private val database: s_2,
) : ThemeListener {
    private val incrementStatement = ScreenUnlockIncrementStatement(database)
    private val deleteAllStatement = ScreenUnlockDeleteAllStatement(database)
    /**
     * insert reaches the table only through this holder, which pairs the INSERT adapter with the
     * date-keyed UPDATE adapter.
     */
    private val upsertAdapter = k_2(
        ScreenUnlockInsertAdapter(database),
        ScreenUnlockUpdateAdapter(database),
    )

    override fun increment(date: String): Int {
        database.d()
        val statement = incrementStatement.b()
        // The date is bound before the try, so the statement is already set up when either finally
        // runs. A date with count 4 becomes 5, but a date with no row stays absent, because the
        // UPDATE matches nothing and creates no row.
        statement.u(1, date)
        return try {
            database.e()
            try {
                // result is returned only after database.B() has run.
                val result = statement.A()
                database.B()
                result
            } finally {
                database.i()
            }
        } finally {
            incrementStatement.h(statement)
        }
    }

    override fun observeCount(date: String): f_2<Int> {
        val query = v_2.w.a("SELECT count FROM ScreenUnlock WHERE date = ?", 1)
        query.u(1, date)

        // call() runs again on every ScreenUnlock change, so query is not released inside call();
        // the next run reuses it.
        return CoroutinesRoom.createFlow(database, false, arrayOf("ScreenUnlock"), object : Callable<Int> {
            override fun call(): Int {
                val cursor = b_2.b(database, query, false, null)
                return try {
                    // A missing date gives 0 rather than null, so an absent row looks the same as
                    // a stored count of 0.
                    val result: Int = if (cursor.moveToFirst()) {
                        cursor.getInt(0)
                    } else {
                        0
                    }
                    result
                } finally {
                    cursor.close()
                }
            }

            // Releases the query once this callable is no longer referenced
            protected fun finalize() {
                query.F()
            }
        })
    }

    override fun averageCount(start: String, end: String): Double {
        // BETWEEN includes both ends, so start and end themselves are averaged in; for example,
        // counts 2 and 5 on just those two dates give 3.5.
        val query = v_2.w.a("SELECT avg(count) FROM ScreenUnlock WHERE date BETWEEN ? AND ?", 2)
        query.u(1, start)
        query.u(2, end)

        database.d()
        val cursor = b_2.b(database, query, false, null)
        return try {
            // Without GROUP BY, avg returns one row even when no date falls in the range, so the
            // else branch covers only an empty cursor.
            if (cursor.moveToFirst()) {
                cursor.getDouble(0)
            } else {
                0.0
            }
        } finally {
            cursor.close()
            // Released right after use, unlike the flow queries, because this query runs only
            // once.
            query.F()
        }
    }

    override fun clear() {
        database.d()
        val statement = deleteAllStatement.b()
        try {
            database.e()
            try {
                statement.A()
                database.B()
            } finally {
                database.i()
            }
        } finally {
            deleteAllStatement.h(statement)
        }
    }

    override fun getCount(date: String): Int {
        // Same lookup as observeCount, but it runs once and returns the value directly; a missing
        // date again gives 0.
        val query = v_2.w.a("SELECT count FROM ScreenUnlock WHERE date = ?", 1)
        query.u(1, date)

        database.d()
        val cursor = b_2.b(database, query, false, null)
        return try {
            if (cursor.moveToFirst()) {
                cursor.getInt(0)
            } else {
                0
            }
        } finally {
            cursor.close()
            query.F()
        }
    }

    override fun observeExists(): f_2<Boolean> {
        val query = v_2.w.a("SELECT EXISTS (SELECT 1 FROM ScreenUnlock)", 0)

        return CoroutinesRoom.createFlow(database, false, arrayOf("ScreenUnlock"), object : Callable<Boolean> {
            override fun call(): Boolean {
                val cursor = b_2.b(database, query, false, null)
                return try {
                    // EXISTS yields 1 or 0; a 0 and an empty cursor both map to false.
                    val result: Boolean = if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                        true
                    } else {
                        false
                    }
                    result
                } finally {
                    cursor.close()
                }
            }

            // Releases the query once this callable is no longer referenced
            protected fun finalize() {
                query.F()
            }
        })
    }

    override fun insert(screenUnlock: ScreenUnlock): Long {
        database.d()
        database.e()
        return try {
            // The insert adapter uses a plain INSERT, not INSERT OR REPLACE, so its SQL alone does
            // not overwrite an existing date.
            val rowId = upsertAdapter.b(screenUnlock)
            database.B()
            rowId
        } finally {
            database.i()
        }
    }

    class ScreenUnlockIncrementStatement(
        database: s_2
    ) : A_2(database) {
        override fun e(): String {
            // Adds exactly 1 per call, and only to the row whose date matches.
            return "UPDATE ScreenUnlock SET count = count + 1 WHERE date = ?"
        }
    }

    class ScreenUnlockDeleteAllStatement(
        database: s_2
    ) : A_2(database) {
        override fun e(): String {
            return "DELETE FROM ScreenUnlock"
        }
    }

    class ScreenUnlockInsertAdapter(
        database: s_2,
    ) : j_2(database) {
        override fun e(): String {
            return "INSERT INTO `ScreenUnlock` (`date`,`count`) VALUES (?,?)"
        }

        override fun i(statement: M1.k_2, entity: Any?) {
            bindEntity(statement, entity as ScreenUnlock)
        }

        protected fun bindEntity(statement: M1.k_2, entity: ScreenUnlock) {
            statement.u(1, entity.date)
            statement.T(2, entity.count.toLong())
        }
    }

    class ScreenUnlockUpdateAdapter(
        database: s_2,
    ) : i_2(database) {
        override fun e(): String {
            return "UPDATE `ScreenUnlock` SET `date` = ?,`count` = ? WHERE `date` = ?"
        }

        override fun i(statement: M1.k_2, entity: Any?) {
            bindEntity(statement, entity as ScreenUnlock)
        }

        /**
         * date is bound twice, at 1 for SET and at 3 for WHERE, so the row keeps its date and only
         * count changes; ScreenUnlock with count 7 sets that date's count to 7.
         */
        protected fun bindEntity(statement: M1.k_2, entity: ScreenUnlock) {
            statement.u(1, entity.date)
            statement.T(2, entity.count.toLong())
            statement.u(3, entity.date)
        }
    }

    companion object {
        fun emptyList(): List<Any> = listOf()
    }
}
