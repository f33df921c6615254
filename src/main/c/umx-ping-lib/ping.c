/*
 * umx-ping-lib: the native half of com.jalririx.ping_test.PingTestExecutor.
 * ICMP echo over an unprivileged ICMP datagram socket (SOCK_DGRAM, IPPROTO_ICMP/ICMPV6),
 * falling back to a raw socket. One connection at a time, as the executor uses it.
 */
#include <jni.h>
#include <string.h>
#include <stdint.h>
#include <unistd.h>
#include <errno.h>
#include <poll.h>
#include <time.h>
#include <netdb.h>
#include <sys/socket.h>
#include <netinet/in.h>
#include <netinet/ip.h>
#include <netinet/ip_icmp.h>
#include <netinet/icmp6.h>
#include <arpa/inet.h>

#define MAX_PACKET 65535

static int sock_fd = -1;
static int sock_raw = 0;
static int sock_family = AF_INET;
static uint16_t echo_id = 0;
static struct sockaddr_storage dest_addr;
static socklen_t dest_len = 0;
static int payload_size = 56;
static int timeout_ms = 1000;
static int received_size = 0;

static long long now_us(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (long long) ts.tv_sec * 1000000LL + ts.tv_nsec / 1000;
}

static uint16_t checksum(const void *data, int len) {
    const uint16_t *p = data;
    uint32_t sum = 0;
    while (len > 1) { sum += *p++; len -= 2; }
    if (len == 1) sum += *(const uint8_t *) p;
    sum = (sum >> 16) + (sum & 0xffff);
    sum += sum >> 16;
    return (uint16_t) ~sum;
}

/* 0 ok, 1 host not resolved, 2 no IPv4 socket, 3 no IPv6 socket */
JNIEXPORT jint JNICALL Java_com_jalririx_ping_1test_PingTestExecutor_openConnection(
        JNIEnv *env, jclass cls, jstring jdest, jint ipVersion, jint packetSize, jint timeout) {
    struct addrinfo hints, *res = NULL, *ai;
    const char *dest = (*env)->GetStringUTFChars(env, jdest, NULL);
    int rc;

    if (sock_fd >= 0) { close(sock_fd); sock_fd = -1; }
    memset(&hints, 0, sizeof(hints));
    hints.ai_family = ipVersion == 4 ? AF_INET : ipVersion == 6 ? AF_INET6 : AF_UNSPEC;
    rc = getaddrinfo(dest, NULL, &hints, &res);
    (*env)->ReleaseStringUTFChars(env, jdest, dest);
    if (rc != 0 || res == NULL) return 1;

    ai = res;
    if (ipVersion == 46) {   /* IPv6 preferred */
        struct addrinfo *a;
        for (a = res; a; a = a->ai_next) if (a->ai_family == AF_INET6) { ai = a; break; }
    }
    sock_family = ai->ai_family;
    memcpy(&dest_addr, ai->ai_addr, ai->ai_addrlen);
    dest_len = ai->ai_addrlen;
    freeaddrinfo(res);

    int proto = sock_family == AF_INET ? IPPROTO_ICMP : IPPROTO_ICMPV6;
    sock_raw = 0;
    sock_fd = socket(sock_family, SOCK_DGRAM, proto);
    if (sock_fd < 0) {
        sock_fd = socket(sock_family, SOCK_RAW, proto);
        sock_raw = 1;
    }
    if (sock_fd < 0) return sock_family == AF_INET ? 2 : 3;

    payload_size = packetSize > 0 ? packetSize : 56;
    if (payload_size > MAX_PACKET - 64) payload_size = MAX_PACKET - 64;
    timeout_ms = timeout > 0 ? timeout : 1000;
    echo_id = (uint16_t) (getpid() & 0xffff);
    received_size = 0;
    return 0;
}

/* Sends one echo request; the payload starts with the send time and the stream id. */
static int send_echo(uint16_t seq, const char *stream) {
    unsigned char packet[MAX_PACKET];
    int len = 8 + payload_size;
    long long t = now_us();

    memset(packet, 0, len);
    packet[0] = sock_family == AF_INET ? ICMP_ECHO : ICMP6_ECHO_REQUEST;
    packet[4] = echo_id >> 8; packet[5] = echo_id & 0xff;
    packet[6] = seq >> 8; packet[7] = seq & 0xff;
    if (payload_size >= (int) sizeof(t)) memcpy(packet + 8, &t, sizeof(t));
    if (stream && payload_size > (int) sizeof(t))
        strncpy((char *) packet + 8 + sizeof(t), stream, payload_size - sizeof(t));
    if (sock_family == AF_INET) {
        uint16_t sum = checksum(packet, len);
        memcpy(packet + 2, &sum, 2);
    }
    return sendto(sock_fd, packet, len, 0, (struct sockaddr *) &dest_addr, dest_len) == len ? 0 : -1;
}

/* Waits up to wait_ms for an echo reply of ours; returns its sequence or -1. */
static int recv_echo(int wait_ms) {
    unsigned char buf[MAX_PACKET];
    long long deadline = now_us() + (long long) wait_ms * 1000;
    for (;;) {
        long long left = deadline - now_us();
        if (left <= 0) return -1;
        struct pollfd pfd = { sock_fd, POLLIN, 0 };
        if (poll(&pfd, 1, (int) ((left + 999) / 1000)) <= 0) return -1;
        ssize_t n = recv(sock_fd, buf, sizeof(buf), 0);
        if (n <= 0) return -1;
        unsigned char *icmp = buf;
        if (sock_raw && sock_family == AF_INET) {
            int hl = (buf[0] & 0x0f) * 4;
            icmp += hl; n -= hl;
        }
        if (n < 8) continue;
        int reply = sock_family == AF_INET ? ICMP_ECHOREPLY : ICMP6_ECHO_REPLY;
        if (icmp[0] != reply) continue;
        /* datagram sockets rewrite the id to the socket's port; raw ones keep ours */
        if (sock_raw && (((icmp[4] << 8) | icmp[5]) != echo_id)) continue;
        received_size = (int) n;
        return (icmp[6] << 8) | icmp[7];
    }
}

JNIEXPORT jshort JNICALL Java_com_jalririx_ping_1test_PingTestExecutor_sendPing(
        JNIEnv *env, jclass cls, jshort seq, jstring jstream) {
    const char *stream = jstream ? (*env)->GetStringUTFChars(env, jstream, NULL) : NULL;
    int rc = sock_fd < 0 ? -1 : send_echo((uint16_t) seq, stream);
    if (stream) (*env)->ReleaseStringUTFChars(env, jstream, stream);
    return rc == 0 ? seq : -1;
}

/* Sequence number of the next reply, or -1 after the timeout. */
JNIEXPORT jshort JNICALL Java_com_jalririx_ping_1test_PingTestExecutor_recvPing(JNIEnv *env, jclass cls) {
    return sock_fd < 0 ? -1 : (jshort) recv_echo(timeout_ms);
}

JNIEXPORT jint JNICALL Java_com_jalririx_ping_1test_PingTestExecutor_closeConnection(JNIEnv *env, jclass cls) {
    if (sock_fd >= 0) { close(sock_fd); sock_fd = -1; }
    return 0;
}

/* Sends and waits for the matching reply; round-trip time in ms rounded up, -1 on timeout. */
JNIEXPORT jlong JNICALL Java_com_jalririx_ping_1test_PingTestExecutor_pingSync(
        JNIEnv *env, jclass cls, jshort seq, jstring jstream) {
    long long start = now_us();
    if (Java_com_jalririx_ping_1test_PingTestExecutor_sendPing(env, cls, seq, jstream) != seq) return -1;
    for (;;) {
        long long left_ms = timeout_ms - (now_us() - start) / 1000;
        if (left_ms <= 0) return -1;
        int got = recv_echo((int) left_ms);
        if (got < 0) return -1;
        if (got == (uint16_t) seq) return (jlong) ((now_us() - start + 999) / 1000);
    }
}

JNIEXPORT jint JNICALL Java_com_jalririx_ping_1test_PingTestExecutor_getReceivedPacketSize(JNIEnv *env, jclass cls) {
    return received_size;
}
