// Stand-in for the host platform's getSignServlet: GET /getSignServlet?filename=...&filepath=...
// sends the picture that the print XML links (a signature written by XMLBuildHelper), read from
// that folder. A file that is not there is not found.
package com.gtis.plat.web;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SignServlet extends HttpServlet {

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        File file = new File(request.getParameter("filepath"), request.getParameter("filename"));
        if (!file.isFile()) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        response.setContentType("image/jpeg");
        Files.copy(file.toPath(), response.getOutputStream());
    }
}
