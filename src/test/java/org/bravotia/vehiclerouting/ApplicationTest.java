/*
 * Checks the started application end to end: the index page and unknown paths over HTTP, and a
 * working JDBC connection from the default datasource bean.
 */
package org.bravotia.vehiclerouting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.Arc;

import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ApplicationTest {

    @BeforeAll
    static void start() throws Exception {
        // Startup is shared across test classes; later calls return at once because the port is
        // already set.
        TestApplication.start();
    }

    @Test
    void servesTheIndexPageAndNotFoundForUnknownPaths() throws Exception {
        HttpResponse<String> index = TestApplication.send("GET", "/", null);
        assertEquals(200, index.statusCode());
        assertTrue(index.body().contains("Vehicle routing"));
        assertEquals(404, TestApplication.send("GET", "/no/such/page", null).statusCode());
    }

    @Test
    void defaultDatasourceAnswersAQuery() throws Exception {
        // Takes the container's AgroalDataSource bean directly, bypassing Hibernate; the
        // connection, statement and result close in reverse order.
        try (Connection connection = Arc.container().instance(AgroalDataSource.class).get().getConnection();
                Statement statement = connection.createStatement();
                ResultSet result = statement.executeQuery("select 6 * 7")) {
            assertTrue(result.next());
            assertEquals(42, result.getInt(1));
        }
    }
}
