/* Helpers shared by the ping and traceroute natives of datum-lib. */
#ifndef DATUM_H
#define DATUM_H
#include <stddef.h>
#include <stdint.h>
#include <sys/socket.h>

int64_t datum_now_ns(void);
uint16_t datum_checksum(const void *data, size_t len);
int datum_resolve(const char *host, int family, struct sockaddr_storage *out, socklen_t *len);
int datum_icmp_socket(int family, int *raw);
int datum_build_echo(uint8_t *buf, int size, int family, uint16_t ident, uint16_t seq, const char *payload);
#endif
