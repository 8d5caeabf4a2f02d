/*
 * Error names indexed by positive error code; the result callback looks them up after negating a
 * non-positive status.
 */
package com.veldalio

internal val ErrorCodes = arrayOf(
  "success",
  "unknown_error",
  "unknown_address",
  "connection",
  "bind_ip_address",
  "read",
  "write",
  "exceed_redirect_count",
  "canceled",
  "ssl_connection",
  "ssl_loading_certs",
  "ssl_server_verification",
  "unsupported_multipart_boundary_chars",
  "compression",
  "connection_timeout",
  "proxy_connection",
)
