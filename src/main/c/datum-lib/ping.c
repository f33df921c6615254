/*
 * Natives of com.elvevia.datumandroid.tasks.tasklogic.PingIcmpTask: ICMP echo to one host.
 * Uses an unprivileged ICMP datagram socket (the kernel fills in the identifier and checksum),
 * and falls back to a raw socket (IPv4) where datagram ICMP sockets are not allowed.
 */
#include <jni.h>
#include <errno.h>
#include <netdb.h>
#include <poll.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>
#include <arpa/inet.h>
#include <netinet/in.h>
#include <netinet/ip.h>
#include <netinet/ip_icmp.h>
#include <netinet/icmp6.h>
#include <sys/socket.h>
#include "datum.h"

static int ping_fd = -1;
static int ping_raw;
static struct sockaddr_storage ping_dest;
static socklen_t ping_dest_len;
static int ping_size;
static int ping_timeout_ms;
static uint16_t ping_ident;
static int64_t sent_ns[65536];

int64_t datum_now_ns(void)
{
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (int64_t)ts.tv_sec * 1000000000LL + ts.tv_nsec;
}

uint16_t datum_checksum(const void *data, size_t len)
{
    const uint8_t *p = data;
    uint32_t sum = 0;
    while (len > 1) {
        sum += (p[0] << 8) | p[1];
        p += 2;
        len -= 2;
    }
    if (len)
        sum += p[0] << 8;
    while (sum >> 16)
        sum = (sum & 0xffff) + (sum >> 16);
    return htons((uint16_t)~sum);
}

int datum_resolve(const char *host, int family, struct sockaddr_storage *out, socklen_t *len)
{
    struct addrinfo hints, *res = NULL;
    memset(&hints, 0, sizeof(hints));
    hints.ai_family = family;
    hints.ai_socktype = SOCK_DGRAM;
    if (getaddrinfo(host, NULL, &hints, &res) != 0 || res == NULL)
        return -1;
    memcpy(out, res->ai_addr, res->ai_addrlen);
    *len = res->ai_addrlen;
    freeaddrinfo(res);
    return 0;
}

int datum_icmp_socket(int family, int *raw)
{
    int proto = family == AF_INET6 ? IPPROTO_ICMPV6 : IPPROTO_ICMP;
    int fd = socket(family, SOCK_DGRAM, proto);
    *raw = 0;
    if (fd < 0 && family == AF_INET) {
        fd = socket(family, SOCK_RAW, proto);
        *raw = 1;
    }
    return fd;
}

/* Builds an echo request of size bytes (at least the 8-byte header) into buf. */
int datum_build_echo(uint8_t *buf, int size, int family, uint16_t ident, uint16_t seq, const char *payload)
{
    if (size < 8)
        size = 8;
    memset(buf, 0, size);
    buf[0] = family == AF_INET6 ? ICMP6_ECHO_REQUEST : ICMP_ECHO;
    *(uint16_t *)(buf + 4) = htons(ident);
    *(uint16_t *)(buf + 6) = htons(seq);
    if (payload)
        strncpy((char *)buf + 8, payload, size - 8);
    if (family == AF_INET)
        *(uint16_t *)(buf + 2) = datum_checksum(buf, size);
    return size;
}

/* Reads one echo reply; returns its sequence, or -1 for anything else. */
static int read_reply(void)
{
    uint8_t buf[65536];
    ssize_t n = recv(ping_fd, buf, sizeof(buf), MSG_DONTWAIT);
    if (n <= 0)
        return -1;
    uint8_t *icmp = buf;
    if (ping_raw) {
        int hl = (buf[0] & 0x0f) * 4;
        if (n < hl + 8)
            return -1;
        icmp = buf + hl;
        n -= hl;
        if (ntohs(*(uint16_t *)(icmp + 4)) != ping_ident)
            return -1;
    }
    if (n < 8)
        return -1;
    int reply = ping_dest.ss_family == AF_INET6 ? ICMP6_ECHO_REPLY : ICMP_ECHOREPLY;
    if (icmp[0] != reply)
        return -1;
    return ntohs(*(uint16_t *)(icmp + 6));
}

/* Waits up to timeout_ms for an echo reply; returns its sequence or 0. */
static int wait_reply(int timeout_ms, int want_seq)
{
    int64_t deadline = datum_now_ns() + (int64_t)timeout_ms * 1000000LL;
    for (;;) {
        int64_t left = (deadline - datum_now_ns()) / 1000000LL;
        if (left < 0)
            return 0;
        struct pollfd pfd = { ping_fd, POLLIN, 0 };
        if (poll(&pfd, 1, (int)left) <= 0)
            return 0;
        int seq = read_reply();
        if (seq > 0 && (want_seq <= 0 || seq == want_seq))
            return seq;
    }
}

JNIEXPORT jint JNICALL Java_com_elvevia_datumandroid_tasks_tasklogic_PingIcmpTask_openConnection(
        JNIEnv *env, jclass cls, jstring hostName, jint hostNameType, jint packetSizeBytes, jint maxLatency)
{
    const char *host = (*env)->GetStringUTFChars(env, hostName, NULL);
    int family = hostNameType == 6 ? AF_INET6 : hostNameType == 4 ? AF_INET : AF_UNSPEC;
    int rc = datum_resolve(host, family, &ping_dest, &ping_dest_len);
    (*env)->ReleaseStringUTFChars(env, hostName, host);
    if (rc != 0)
        return 1;
    ping_fd = datum_icmp_socket(ping_dest.ss_family, &ping_raw);
    if (ping_fd < 0)
        return 2;
    ping_size = packetSizeBytes < 8 ? 8 : packetSizeBytes > 65000 ? 65000 : packetSizeBytes;
    ping_timeout_ms = maxLatency > 0 ? maxLatency : 1000;
    ping_ident = (uint16_t)getpid();
    if (!ping_raw) {
        struct sockaddr_storage local;
        socklen_t len = sizeof(local);
        memset(&local, 0, sizeof(local));
        local.ss_family = ping_dest.ss_family;
        if (bind(ping_fd, (struct sockaddr *)&local, ping_dest.ss_family == AF_INET6 ?
                 sizeof(struct sockaddr_in6) : sizeof(struct sockaddr_in)) != 0 ||
            getsockname(ping_fd, (struct sockaddr *)&local, &len) != 0) {
            close(ping_fd);
            ping_fd = -1;
            return 3;
        }
        /* the kernel uses the bound port as the echo identifier */
        ping_ident = ntohs(((struct sockaddr_in *)&local)->sin_port);
    }
    return 0;
}

JNIEXPORT jshort JNICALL Java_com_elvevia_datumandroid_tasks_tasklogic_PingIcmpTask_sendPing(
        JNIEnv *env, jclass cls, jshort sequence, jstring endpoint)
{
    uint8_t buf[65536];
    const char *payload = endpoint ? (*env)->GetStringUTFChars(env, endpoint, NULL) : NULL;
    uint16_t seq = (uint16_t)sequence;
    int len = datum_build_echo(buf, ping_size, ping_dest.ss_family, ping_ident, seq, payload);
    if (payload)
        (*env)->ReleaseStringUTFChars(env, endpoint, payload);
    sent_ns[seq] = datum_now_ns();
    ssize_t n = sendto(ping_fd, buf, len, 0, (struct sockaddr *)&ping_dest, ping_dest_len);
    return (jshort)(n < 0 ? -1 : n);
}

JNIEXPORT jshort JNICALL Java_com_elvevia_datumandroid_tasks_tasklogic_PingIcmpTask_recvPing(
        JNIEnv *env, jclass cls)
{
    return (jshort)wait_reply(ping_timeout_ms, 0);
}

JNIEXPORT jlong JNICALL Java_com_elvevia_datumandroid_tasks_tasklogic_PingIcmpTask_pingSync(
        JNIEnv *env, jclass cls, jshort sequence, jstring endpoint)
{
    uint16_t seq = (uint16_t)sequence;
    if (Java_com_elvevia_datumandroid_tasks_tasklogic_PingIcmpTask_sendPing(env, cls, sequence, endpoint) < 0)
        return -1;
    if (wait_reply(ping_timeout_ms, seq) != seq)
        return 0;
    return datum_now_ns() - sent_ns[seq];
}

JNIEXPORT jint JNICALL Java_com_elvevia_datumandroid_tasks_tasklogic_PingIcmpTask_closeConnection(
        JNIEnv *env, jclass cls)
{
    if (ping_fd >= 0)
        close(ping_fd);
    ping_fd = -1;
    return 0;
}
